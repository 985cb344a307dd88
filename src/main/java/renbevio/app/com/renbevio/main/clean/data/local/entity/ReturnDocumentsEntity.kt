/*
 * Immutable header record for a return document, with draft, sent, form and external status
 * fields.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * id has no default and must be supplied; only isDraft has a default, which is 0.
 */
data class ReturnDocumentsEntity(
    val id: String,
    val docTypeID: String?,
    val createDate: String?,
    val twinId: String?,
    val visitID: String?,
    val contact: String?,
    val comment: String?,
    val documentForm: Int?,
    val sent: Int?,
    val isDraft: Int = 0,
    val employeeExtId: String?,
    val docInvoiceId: String?,
    val extStatus: String?,
)
