/*
 * Describes a return document that adds an external status and an attribute list to the Document
 * base. pointOfSaleExtId stays at its empty default.
 */
package renbevio.app.com.renbevio.main.activities.documents

import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto

class DocumentReturnInfo(
    docId: String,
    createDocDate: String,
    clientName: String,
    salePointName: String,
    address: String,
    authorName: String,
    comment: String,
    docStatus: Int,
    createDateInMs: Long,
    val extStatus: String,
    val docAttributes: List<DocumentAttributeValuesShortDto>,
) : Document(
    docId, createDocDate, clientName, salePointName, address, authorName, comment, docStatus,
    createDateInMs
) {
    /**
     * Return documents carry type code 4.
     */
    override val typeId = 4
}
