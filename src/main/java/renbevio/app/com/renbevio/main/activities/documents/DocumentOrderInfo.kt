/*
 * Describes an order document. It adds a promo flag, total, delivery date, form, warehouse,
 * contract, price, payment form, external status, budget error text, quantities and attributes to
 * the Document base.
 */
package renbevio.app.com.renbevio.main.activities.documents

import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto

/**
 * Totals are held as Strings, so any arithmetic needs parsing first. pointOfSaleExtId is passed
 * through to the base.
 */
class DocumentOrderInfo(
    docId: String,
    val isPromoOrder: Boolean,
    val docTotalSum: String,
    createDocDate: String,
    val deliveryDocDate: String,
    clientName: String,
    salePointName: String,
    address: String,
    authorName: String,
    val docForm: String,
    val warehouseName: String,
    val contract: String,
    val price: String,
    val paymentForm: String,
    comment: String,
    docStatus: Int,
    createDateInMs: Long,
    val extStatus: String,
    val blockedByBudgetsError: String,
    pointOfSaleExtId: String,
    val quantityByUnits: HashMap<String, Double>,
    val docAttributes: List<DocumentAttributeValuesShortDto>
) : Document(
    docId, createDocDate, clientName, salePointName, address, authorName, comment, docStatus,
    createDateInMs, pointOfSaleExtId
) {
    /**
     * Order documents carry type code 1.
     */
    override val typeId = 1
}
