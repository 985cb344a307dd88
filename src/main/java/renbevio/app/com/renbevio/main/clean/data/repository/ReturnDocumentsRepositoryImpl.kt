/*
 * Keeps the local return-documents table in step with the server. It clears, bulk-inserts and
 * prunes rows by sale point, lists the IDs of sent documents, and writes back external statuses
 * received for documents. Every status update is keyed by the orderHeaderId of the response.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ReturnDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRepository

class ReturnDocumentsRepositoryImpl(
    private val dataSource: ReturnDocumentsDataSource

) : ReturnDocumentsRepository {

    override suspend fun clearTable() {

        return dataSource.clearTable()
    }

    override fun insertResponseList(list: List<ReturnDocumentsEntity>) {
        dataSource.insert(list)
    }

    override suspend fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String) {
        dataSource.deleteBySalePointsIds(salePointsIds,sqlDayEnd)
    }

    override fun getSendDocsIds(): List<String> {
       return dataSource.getSendDocsIds()
    }

    override fun updateExtStatuses(items: List<OrdersStatusesResponse>): Boolean {
        // Each response updates one document. Entries whose extStatus is null are skipped and
        // leave the stored status as it was.
        items.map{
            val extStatus = it.extStatus
            if (extStatus != null) {
                dataSource.updateStatusByDocId(it.orderHeaderId,extStatus)
            }

        }
        // Returns true in every case, even for an empty list or when all entries were skipped. For
        // example, two items where one has a null status give one update and still return true.
        return true
    }
}
