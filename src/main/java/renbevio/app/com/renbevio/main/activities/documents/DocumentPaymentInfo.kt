/*
 * Describes a payment document with a payment sum, contract, optional form and attributes on top
 * of the Document base. It passes no pointOfSaleExtId, so the base keeps the empty default.
 */
package renbevio.app.com.renbevio.main.activities.documents

import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto

class DocumentPaymentInfo(
    docId: String,
    val paymentSum: String,
    createDocDate: String,
    clientName: String,
    salePointName: String,
    val contract: String,
    address: String,
    authorName: String,
    comment: String,
    docStatus: Int,
    createDateInMs: Long,
    val docForm: String?,
    val docAttributes: List<DocumentAttributeValuesShortDto>,
) : Document(
    docId, createDocDate, clientName, salePointName, address, authorName, comment, docStatus,
    createDateInMs
) {
    /**
     * Payment documents carry type code 2.
     */
    override val typeId = 2
}
