/*
 * Gson maps one server error entry onto this class; only Key and Parameters are declared nullable.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

import com.google.gson.annotations.SerializedName

data class Error (@SerializedName("Code"   ) val code   : String,
                  @SerializedName("Key"    ) val key    : String?,
                  @SerializedName("Message") val message: String,
                  @SerializedName("Parameters") val parameters: String?)
