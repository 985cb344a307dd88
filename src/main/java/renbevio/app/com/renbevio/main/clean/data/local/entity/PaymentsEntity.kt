/*
 * Holds one payment record as immutable values with value equality. Only the optional ids,
 * employeeExtId and form may be null, and form defaults to null when omitted.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PaymentsEntity (
    val id: String,
    val visitId: String,
    val clientId: String,
    val docInvoiceId: String?,
    val contractHeaderId: String?,
    val contactExtId: String?,
    val amount: Double,
    val comment: String,
    val createDateTime: String,
    val balanceId: String?,
    val sent: Int,
    val ttExtId: String,
    val paymentType: Int,
    val employeeExtId: String?,
    val form: Int? = null
)
