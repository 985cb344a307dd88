/*
 * Holds one record linking a product to a group, along with five more string identifiers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductsInGroupsEntity(
    val groupId: String,
    val productId: String,
    val channelId: String,
    val retailerId: String,
    val ttExtId: String,
    val territorialFeatureId: String,
)
