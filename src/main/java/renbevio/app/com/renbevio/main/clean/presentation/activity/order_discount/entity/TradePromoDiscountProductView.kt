/*
 * Holds one product of a promo discount: its discount, amount, quantity and optional count in the
 * order.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity

class TradePromoDiscountProductView(
     val id: String,
     val discount: Double,
     val amount: Double,
     val quantity: Double,
     val name:String?,
     val linkName:String?,
     val ean:String?,
     val countInOrder:Double?
)
