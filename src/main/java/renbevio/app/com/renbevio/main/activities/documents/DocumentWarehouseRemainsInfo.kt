/*
 * Describes a warehouse remains document in which only the id, dates, author, status and warehouse
 * are set. Client, point, address and comment are empty strings, and typeId is 6.
 */
package renbevio.app.com.renbevio.main.activities.documents

class DocumentWarehouseRemainsInfo(
    docId: String,
    createDocDate: String,
    authorName: String,
    val warehouseName: String,
    docStatus: Int,
    createDateInMs: Long,
) : Document(
    docId, createDocDate, "", "", "", authorName, "", docStatus,
    createDateInMs
) {
    override val typeId = 6
}
