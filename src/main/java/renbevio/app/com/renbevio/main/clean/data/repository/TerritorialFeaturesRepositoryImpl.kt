/*
 * Manages the local territorial features table through the injected data source: inserting a list,
 * deleting selected ids, or clearing everything.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TerritorialFeaturesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRepository

class TerritorialFeaturesRepositoryImpl (private val dataSource: TerritorialFeaturesDataSource) :
    TerritorialFeaturesRepository {

    /**
     * Not a suspend function, so it runs synchronously on the calling thread, while both delete
     * methods suspend.
     */
    override fun insertList(list: List<TerritorialFeaturesEntity>) {
        dataSource.insert(list)
    }

    /**
     * Removes only the rows whose ids are listed, leaving other rows in place; clearTable, by
     * contrast, removes all rows.
     */
    override suspend fun deleteByIds(ids: List<Int>) {
        dataSource.deleteByIds(ids)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
