/*
 * Invoice record with a required extId, while code, createDate, totalSum and clientName may be
 * null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class SalesDocumentInvoiceDto(
    val extId: String,
    val code: String?,
    val createDate: String?,
    val totalSum: Double?,
    val clientName: String?
)
