/*
 * Local store of order promo rows. It offers a clear, a bulk insert, a suspend lookup by order
 * item id, and a suspend delete keyed by twin ids and an sqlDayEnd string.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity

interface DocOrderPromoRepository {
    suspend fun clearTable()

    fun insertResponseList(list: List<DocOrderPromoEntity>)

    suspend fun loadPromoByOrderItemId(orderItemId: String): List<DocOrderPromoEntity>

    suspend fun deleteOldNotDraftByTwinIds(twinIds: List<String>, sqlDayEnd: String)
}
