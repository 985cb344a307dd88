/*
 * Forwards sub-brand entities to SubBrandsDataSource for list inserts and table clearing. The list
 * is stored exactly as received.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubBrandsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository

class SubBrandsRepositoryImpl(private val dataSource: SubBrandsDataSource) : SubBrandsRepository {
    override fun insertResponseList(list: List<SubBrandsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearSubBrandsTable()
    }
}
