/*
 * Holds one payment document read from a JSON response; Gson fills each property from the key
 * named in its SerializedName annotation, so renaming a property leaves the mapping unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Properties typed with a question mark accept a JSON null; amount is parsed as a Double and form
 * as an optional Int, with no further checks on any value.
 */
data class PaymentDocumentsResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("createDateTime")
    val createDateTime: String,

    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("ttExtId")
    val ttExtId: String,

    @SerializedName("contactExtId")
    val contactExtId: String?,

    @SerializedName("visitId")
    val visitId: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("docInvoiceId")
    val docInvoiceId: String?,

    @SerializedName("contractHeaderId")
    val contractHeaderId: String?,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("employeeExtId")
    val employeeExtId: String?,

    @SerializedName("form")
    val form: Int?
)
