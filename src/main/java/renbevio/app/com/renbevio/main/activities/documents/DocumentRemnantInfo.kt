/*
 * Describes a remnant document that adds nothing beyond the base Document fields except type code
 * 3. pointOfSaleExtId falls back to the empty default.
 */
package renbevio.app.com.renbevio.main.activities.documents

class DocumentRemnantInfo(
    docId: String,
    createDocDate: String,
    clientName: String,
    salePointName: String,
    address: String,
    authorName: String,
    comment: String,
    docStatus: Int,
    createDateInMs: Long,
) : Document(
    docId, createDocDate, clientName, salePointName, address, authorName, comment, docStatus,
    createDateInMs
) {
    override val typeId = 3
}
