/*
 * Local store for promo groups with bulk insert, full or per-promo clearing, and a String list
 * lookup keyed by promo ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity

interface PromoGroupsRepository {

    fun insertResponseList(list: List<PromoGroupEntity>)

    fun clearTable()

    fun clearTableByPromoIds(promoIds: List<String>)

    fun getAllPromoGroupsByPromoIds(promoIds: List<String>): List<String>
}
