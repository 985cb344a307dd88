/*
 * Receipt record keyed by a non-null extId, with code and createDate that may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class SalesDocumentReceiptDto(
    val extId: String,
    val code: String?,
    val createDate: String?
)
