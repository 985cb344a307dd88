/*
 * One item of a group benefit, joined by groupBenefitId; discount may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoGroupBenefitItemEntity(
    val id: Int,
    val groupBenefitId: String,
    val linkItemId: String,
    val quantity: Double,
    val price: Double,
    val discount: Double?
)
