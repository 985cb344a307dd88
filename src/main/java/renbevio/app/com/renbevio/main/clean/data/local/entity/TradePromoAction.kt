/*
 * Record for one promo action, with dates held as strings and several nullable optional fields;
 * ignoreMultiplicity is its only var, so changing it after construction also changes equals and
 * hashCode.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class TradePromoAction(
    val id: String,
    val name: String,
    val description: String,
    val startDate: String,
    val endDate: String,
    val extId: String,
    val type: Int,
    val needBuy: Double,
    val totalQnt: Double,
    val giftChoiseAbility: Boolean,
    val priority: Int?,
    val shortName: String?,
    val form: Int?,
    var ignoreMultiplicity: Boolean
)
