/*
 * Immutable value that ties a discount amount to a min–max range, identified by id and name.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoDiscountTargetEntity (
    val id:String,
    val name:String,
    val min:Double,
    val max:Double,
    val discount:Double
)
