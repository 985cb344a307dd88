/*
 * Abstract base for document entries that holds the shared header fields. pointOfSaleExtId
 * defaults to empty, and isExpand is the only mutable field.
 */
package renbevio.app.com.renbevio.main.activities.documents

abstract class Document(
    val docId: String,
    val createDocDate: String,
    val clientName: String,
    val salePointName: String,
    val address: String,
    val authorName: String,
    val comment: String,
    val docStatus: Int,
    val createDateInMs: Long,
    val pointOfSaleExtId: String = "",
    var isExpand: Boolean = false
) {
    /**
     * Each subclass fixes this to its own constant code.
     */
    abstract val typeId: Int
}
