/*
 * Names a promo group and ties it to a promo through promoId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoGroupEntity(
    val id: Int,
    val promoId: String,
    val promoGroupId: String,
    val groupName: String
)
