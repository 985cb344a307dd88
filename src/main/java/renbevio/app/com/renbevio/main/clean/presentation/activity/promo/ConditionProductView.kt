/*
 * Pairs a promo group condition with one product's display fields, all held as strings, including
 * order, promo and stock counts and price.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity

data class ConditionProductView(
    val condition: PromoGroupConditionEntity,
    val productId: String,
    val productName: String,
    val inOrder: String,
    val inPromo: String,
    val amountInStock: String,
    val srcPrice: String
)
