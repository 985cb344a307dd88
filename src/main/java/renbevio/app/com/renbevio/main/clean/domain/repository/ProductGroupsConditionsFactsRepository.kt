/*
 * Local store of product group condition facts, whose targeted clear needs both a group id and the
 * trade point ext ids to select rows.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity

interface ProductGroupsConditionsFactsRepository {
    fun insertList(list: List<ProductGroupsConditionsFactsEntity>)
    suspend fun clearTable()
    suspend fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>)
}
