/*
 * Local store for promo group benefits with bulk insert, full or per-promo-group clearing, and a
 * String lookup by promo group ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity

interface PromoGroupBenefitsRepository {

    fun insertResponseList(list: List<PromoGroupBenefitEntity>)

    fun clearTable()

    fun clearTableByPromoGroupIds(promoGroupIds: List<String>)

    fun getAllByPromoGroups(promoGroupIds: List<String>): List<String>
}
