/*
 * One product line of a promo discount: id, names, EAN, discount, amount, quantity and count in
 * order.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoDiscountProductEntity(
    val id: String,
    var discount: Double,
    val amount: Double,
    var quantity: Double,
    val name: String?,
    val linkName: String?,
    val ean: String?,
    val countInOrder: Double?
)
