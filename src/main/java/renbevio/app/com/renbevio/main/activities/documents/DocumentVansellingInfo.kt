/*
 * Describes a Vanselling document with a total sum, form, code, warehouse, contract, price and
 * quantities keyed by string. Callers supply no address or point external id, because the base
 * receives fixed text for both.
 */
package renbevio.app.com.renbevio.main.activities.documents

class DocumentVansellingInfo(
    docId: String,
    val docTotalSum: String,
    createDocDate: String,
    clientName: String,
    salePointName: String,
    authorName: String,
    val docForm: String,
    val docCode: String,
    val warehouseName: String,
    val contract: String,
    val price: String,
    comment: String,
    docStatus: Int,
    createDateInMs: Long,
    val quantityByUnits: HashMap<String, Double>
) : Document(
    docId, createDocDate, clientName, salePointName, "address", authorName, comment, docStatus,
    createDateInMs, "pointOfSaleExtId"
) {
    /**
     * Vanselling documents carry type code 5.
     */
    override val typeId = 5
}
