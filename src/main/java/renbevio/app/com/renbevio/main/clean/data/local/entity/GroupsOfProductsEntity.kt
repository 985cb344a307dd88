/*
 * A product group with a required id and an optional external id and name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class GroupsOfProductsEntity(
    val id: String,
    val extId: String?,
    val name: String?
)
