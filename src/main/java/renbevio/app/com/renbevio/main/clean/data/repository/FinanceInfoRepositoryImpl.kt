/*
 * Keeps finance info in local storage through FinanceInfoDataSource, inserting one entity at a
 * time and clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FinanceInfoDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRepository

class FinanceInfoRepositoryImpl(
    private val dataSource: FinanceInfoDataSource
) : FinanceInfoRepository {

    /**
     * The generic clearTable name maps to the data source's clearFinanceInfoTable. The clear
     * suspends, but the insert below does not.
     */
    override suspend fun clearTable() {

        return dataSource.clearFinanceInfoTable()
    }

    override fun insertFinanceInfoEntity(info: FinanceInfoEntity) {

        return dataSource.insert(info)
    }
}
