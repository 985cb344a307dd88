/*
 * Links a promo action ID to a product's required order amount, with a nullable group name and
 * group quantity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class TradePromoNeedSet (
        val promoActionId: String,
        val productId: String,
        val needOrder: Double,
        val groupName: String?,
        val uniqueQntInGroup: Double?
            )
