/*
 * Forwards discount-program client rows to DiscountProgramClientsDataSource. Both insertList and
 * clearTable are suspend functions, so callers must run them in a coroutine, and the list passes
 * through without mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramClientsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository

class DiscountProgramClientsRepositoryImpl(private val discountProgramClientsDataSource: DiscountProgramClientsDataSource) : DiscountProgramClientsRepository {
    override suspend fun insertList(list: List<DiscountProgramClients>) {
        discountProgramClientsDataSource.insertList(list)
    }

    override suspend fun clearTable() {
        discountProgramClientsDataSource.clearTable()
    }
}
