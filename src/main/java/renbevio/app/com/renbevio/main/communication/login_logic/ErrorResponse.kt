/*
 * Gson fills this from a server error body; every field is nullable, so any may be missing.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

import com.google.gson.annotations.SerializedName

data class ErrorResponse(@SerializedName("Message") val message: String?,
                         @SerializedName("Errors"  ) val errors : List<Error>?,
                         @SerializedName("TraceId" ) val traceId: String?)
