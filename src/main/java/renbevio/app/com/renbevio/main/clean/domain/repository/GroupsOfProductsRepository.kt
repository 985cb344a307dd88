/*
 * Declares local product group storage: bulk insert of entities and a suspending clear of the
 * table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity

interface GroupsOfProductsRepository {
    fun insertList(list: List<GroupsOfProductsEntity>)
    suspend fun clearTable()
}
