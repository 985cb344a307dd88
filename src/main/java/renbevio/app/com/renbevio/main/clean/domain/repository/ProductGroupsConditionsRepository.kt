/*
 * Local store of product group conditions with a blocking bulk insert and a suspending full clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity

interface ProductGroupsConditionsRepository {
    fun insertList(list: List<ProductGroupsConditionsEntity>)
    suspend fun clearTable()
}
