/*
 * Writes support contacts to local storage through the injected data source: one call inserts a
 * list of entities, and the other empties the table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SupportContactsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRepository

class SupportContactsRepositoryImpl (val dataSource: SupportContactsDataSource) :
    SupportContactsRepository {

    /**
     * Not a suspend function, unlike clearTable, so the insert runs on whatever thread calls it.
     */
    override fun insertResponseList(list: List<SupportContactsEntity>) {
        dataSource.insert(list)
    }

    /**
     * Removes every row, not just particular contacts.
     */
    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
