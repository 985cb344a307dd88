/*
 * Stores and clears DiscountProgramLinksTable entities through DiscountProgramLinksDataSource;
 * both operations suspend and need a coroutine caller.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramLinksDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramLinksRepository

class DiscountProgramLinksRepositoryImpl(private val dataSource: DiscountProgramLinksDataSource) : DiscountProgramLinksRepository {

    override suspend fun insertList(list: List<DiscountProgramLinksTable>) {
        // insertList delegates to the source's insert with the list as given.
        dataSource.insert(list)
    }
    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
