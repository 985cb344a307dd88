/*
 * Holds an account number and a tax code that Gson reads from JSON; either may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FinanceInfoResponse(
    @SerializedName("accountNumber") val accountNumber: String?,
    @SerializedName("taxCode") val taxCode: String?

)
