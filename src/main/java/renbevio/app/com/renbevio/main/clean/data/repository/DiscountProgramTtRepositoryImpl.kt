/*
 * Forwards discount-program TT rows to DiscountProgramTtDataSource. Inserting and clearing are
 * both suspend functions, and the entities are passed on unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramTtDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository

class DiscountProgramTtRepositoryImpl(private val discountProgramTtDataSource: DiscountProgramTtDataSource) : DiscountProgramTtRepository {
    override suspend fun insertList(list: List<DiscountProgramTT>) {
        discountProgramTtDataSource.insertList(list)
    }

    override suspend fun clearTable() {
        discountProgramTtDataSource.clearTable()
    }
}
