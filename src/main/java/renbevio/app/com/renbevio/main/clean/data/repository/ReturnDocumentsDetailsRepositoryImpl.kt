/*
 * Thin wrapper over the local store of return-document detail rows. It clears the table, inserts
 * prepared entity lists and deletes rows for given sale points with a day-end string, each through
 * one direct data-source call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ReturnDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsDetailsRepository

class ReturnDocumentsDetailsRepositoryImpl(
    private val dataSource: ReturnDocumentsDetailsDataSource

) : ReturnDocumentsDetailsRepository {

    /**
     * This clear is not a suspend function, so it runs on whatever thread the caller uses.
     */
    override fun clearTable() {

        return dataSource.clearTable()
    }

    override fun insertResponseList(list: List<ReturnDocumentsDetailsEntity>) {
        dataSource.insert(list)
    }

    override suspend fun deleteBySalePointsIds(salePointsIds: List<String>,sqlDayEnd: String) {
        dataSource.deleteBySalePointsIds(salePointsIds,sqlDayEnd)
    }
}
