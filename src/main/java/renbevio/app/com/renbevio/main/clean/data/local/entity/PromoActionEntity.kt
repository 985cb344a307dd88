/*
 * Holds a promo action's names, description, start and end dates as strings, blocking type and
 * optional limits.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoActionEntity(
    val id: String,
    val name: String,
    val shortName: String,
    val description: String,
    val startDate: String,
    val endDate: String,
    val productBlockingTypeId: Int,
    val enableUseSeveralGroup: Boolean,
    val totalLimit: Int?,
    val salePointLimit: Int?,
)
