/*
 * Passes discount-program payment-delay rows straight through to the local data source without
 * adding any logic of its own. Callers can bulk-insert a list or wipe the whole table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramPaymentDelayDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramPaymentDelayRepository

class DiscountProgramPaymentDelayRepositoryImpl(
    private val dataSource: DiscountProgramPaymentDelayDataSource
) : DiscountProgramPaymentDelayRepository {

    /**
     * The list goes to the data source exactly as given, with no filtering or deduplication here.
     */
    override suspend fun insertList(list: List<DiscountProgramPaymentDelayTable>) {
        dataSource.insert(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
