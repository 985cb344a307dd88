/*
 * Holds one return document parsed by Gson: header fields such as visit, contact, comment and
 * external status, plus its nested return lines.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Property orderRemnantItems reads JSON key orderReturnItems, and docInvoiceExtId reads
 * capitalised DocInvoiceExtId.
 */
data class ReturnDocumentsResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("createDate")
    val createDate: String?,
    @SerializedName("twinId")
    val twinId: String?,
    @SerializedName("visitId")
    val visitId: String?,
    @SerializedName("contact")
    val contact: String?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("orderReturnItems")
    var orderRemnantItems: List<ReturnDocumentsDetailsResponse>?,
    @SerializedName("employeeExtId")
    val employeeExtId: String?,
    @SerializedName("DocInvoiceExtId")
    val docInvoiceExtId: String?,
    @SerializedName("extStatus")
    val extStatus: String?,
)
