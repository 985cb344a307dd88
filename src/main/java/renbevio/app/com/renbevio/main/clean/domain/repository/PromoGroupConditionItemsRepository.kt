/*
 * Local store for promo group condition items. It offers a bulk insert, a full wipe and a clear
 * limited to given group condition ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity

interface PromoGroupConditionItemsRepository {

    fun insertResponseList(list: List<PromoGroupConditionItemEntity>)

    fun clearTable()

    fun clearTableByGroupConditionIds(groupConditionIds: List<String>)

}
