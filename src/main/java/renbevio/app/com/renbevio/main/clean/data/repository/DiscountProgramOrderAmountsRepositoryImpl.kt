/*
 * Passes discount-program order-amount rows straight through to the local data source without
 * adding any logic of its own. Callers can bulk-insert a list or wipe the whole table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramOrderAmountsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramOrderAmountsRepository

class DiscountProgramOrderAmountsRepositoryImpl(
    private val dataSource: DiscountProgramOrderAmountsDataSource
) : DiscountProgramOrderAmountsRepository {

    /**
     * The list goes to the data source exactly as given, with no filtering or deduplication here.
     */
    override suspend fun insertList(list: List<DiscountProgramOrderAmountTable>) {
        dataSource.insert(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
