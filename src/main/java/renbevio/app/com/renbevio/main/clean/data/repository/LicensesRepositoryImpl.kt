/*
 * Local repository for license entities that passes table clearing and list insertion straight to
 * LicensesDataSource, both as blocking calls.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LicensesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRepository

class LicensesRepositoryImpl(private val dataSource: LicensesDataSource) : LicensesRepository {
    override fun clearTable() {
        return dataSource.clearTable()
    }

    /**
     * The entity list is handed over as is, with no mapping from the remote response type.
     */
    override fun insertResponseList(list: List<LicensesEntity>) {
        return dataSource.insert(list)
    }
}
