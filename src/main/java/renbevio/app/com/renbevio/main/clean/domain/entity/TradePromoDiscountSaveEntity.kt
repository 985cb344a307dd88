/*
 * Holds one discount's id, whether it is selected in the order, and the products it covers, all
 * read-only.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A discount chosen (or not) in an order, with the products it covers, as it is saved.
 */
class TradePromoDiscountSaveEntity(
    val id: String,
    isSelected: Boolean,
    listProducts: List<TradePromoDiscountProductEntity>
) {
    val isSelectedInOrder: Boolean = isSelected
    val discountProducts: List<TradePromoDiscountProductEntity> = listProducts
}
