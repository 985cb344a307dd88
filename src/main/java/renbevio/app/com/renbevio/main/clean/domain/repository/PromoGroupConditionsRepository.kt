/*
 * Local store for promo group conditions with bulk insert, full or per-group clearing, and a
 * String lookup by promo group ids; nothing here suspends.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity

interface PromoGroupConditionsRepository {

    fun insertResponseList(list: List<PromoGroupConditionEntity>)

    fun clearTable()

    fun clearTableByPromoGroupIds(promoGroupIds: List<String>)

    fun getAllByPromoConditionsByGroups(promoGroupIds: List<String>): List<String>
}
