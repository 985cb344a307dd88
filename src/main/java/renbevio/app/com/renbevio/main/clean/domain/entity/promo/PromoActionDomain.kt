/*
 * Holds one promotion's texts, dates kept as strings, nullable limits and its groups.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity.promo

/**
 * Only salePoints is var, so it can be reassigned after construction; both lists default to empty.
 */
data class PromoActionDomain(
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
    var salePoints : List<String> = ArrayList(),
    val groups : List<PromoGroupsDomain> = ArrayList()
)
