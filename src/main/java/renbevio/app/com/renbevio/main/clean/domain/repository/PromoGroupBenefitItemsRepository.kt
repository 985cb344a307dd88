/*
 * Local store for promo group benefit items. It offers a bulk insert, a full wipe and a clear
 * limited to given group benefit ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity

interface PromoGroupBenefitItemsRepository {

    fun insertResponseList(list: List<PromoGroupBenefitItemEntity>)

    fun clearTable()

    fun clearTableByGroupBenefitIds(groupBenefitIds: List<String>)

}
