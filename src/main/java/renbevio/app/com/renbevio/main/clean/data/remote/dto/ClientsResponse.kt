/*
 * Carries one client record from the remote API; each property is filled from the JSON key named
 * in its @SerializedName.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ClientsResponse(
    @SerializedName("ExtID")
    val extID: String,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("LegalAddress")
    val legalAddress: String?,
    @SerializedName("StreetAddress")
    val streetAddress: String?,
    @SerializedName("RegNumb")
    val regNumb: String?,
    @SerializedName("RegDate")
    val regDate: String?,
    @SerializedName("SubjCode")
    val subjCode: String?,
    @SerializedName("BankInfo")
    val bankInfo: String?,
    @SerializedName("CorporationCode")
    val corporationCode: String?,
)
