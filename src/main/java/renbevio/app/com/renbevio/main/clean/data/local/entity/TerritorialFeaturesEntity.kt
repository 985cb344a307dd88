/*
 * Immutable row linking a product ID to a feature ID, a sort value and a nullable minimum order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class TerritorialFeaturesEntity(
    val territorialFeatureId: Int,
    val productId: String,
    val sortId: Int,
    val minOrder: Double?
)
