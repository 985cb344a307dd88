/*
 * Local store of product group sale amounts, with the same targeted clear by group id and trade
 * point ext ids as the condition facts store.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsSaleAmountsEntity

interface ProductGroupsSaleAmountsRepository {
    fun insertResponseList(list: List<ProductGroupsSaleAmountsEntity>)
    suspend fun clearTable()
    suspend fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>)
}
