/*
 * Stores product groups locally through GroupsOfProductsDataSource, with a suspending full-table
 * clear and a blocking bulk insert, both forwarded unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.GroupsOfProductsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRepository

class GroupsOfProductsRepositoryImpl(
    private val dataSource: GroupsOfProductsDataSource
) : GroupsOfProductsRepository {

    override suspend fun clearTable() {

        return dataSource.clearTable()
    }

    /**
     * No deduplication or validation is done here, so the list reaches the data source as given.
     */
    override fun insertList(list: List<GroupsOfProductsEntity>) {

        return dataSource.insert(list)
    }
}
