/*
 * Fetches sales documents from a remote repository and replaces the matching local rows with them.
 * The fetch only forwards its arguments to the remote repository. Saving first clears either all
 * local document and item rows or only the rows for the given point ids. It then converts each
 * response into one document entity plus item entities linked by the document's extId, and inserts
 * documents before items.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalesDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveSalesDocumentsUseCase(
    private val repoRemoteSalesDocuments: SalesDocumentsRemoteRepository,
    private val repoLocalSalesDocuments: SalesDocumentsRepository,
    private val repoLocalSalesDocumentItems: SalesDocumentItemsRepository
) {
    
    suspend fun getSalesDocumentsFromApi(
        token: String, userGuid: String, twinIds: List<String>, syncByPoints: Boolean, url: String
    ): NetworkResponse<List<SalesDocumentsResponse>, String> =
        repoRemoteSalesDocuments.getSalesDocuments(token, userGuid, twinIds, syncByPoints, url)
    
    suspend fun saveSalesDocuments(
        syncFromPoints: Boolean, pointIds: List<String>, dataList: List<SalesDocumentsResponse>
    ): Boolean {
        /** save by points
         * если обновление по торговым точкам, убрать данные по этим торговым точкам перед сохранением
         * иначе - очистить таблицы перед сохранением */
        if (syncFromPoints) clearDataByPointIds(pointIds)
        else clearDataBeforeSave()
        // Clearing runs before this check, so an empty response still removes the affected rows
        // and reports success.
        if (dataList.isEmpty()) return true
        val listDocs = ArrayList<SalesDocumentsEntity>()
        val listDocItems = ArrayList<SalesDocumentItemsEntity>()
        
        dataList.forEach { dataItem ->
            listDocs.add(dataItem.toEntity())
            // A null items list adds no rows; a null extId is passed on through orEmpty().
            dataItem.items?.let { items -> items.forEach { listDocItems.add(it.toEntity(dataItem.extId.orEmpty())) } }
        }
        repoLocalSalesDocuments.insertList(listDocs)
        repoLocalSalesDocumentItems.insertList(listDocItems)
        Log.d("save SalesDocuments ok")
        // Every path that reaches a return in this method yields true.
        return true
    }
    
    /**
     * Both tables are emptied in full, documents first, when the sync is not limited to points.
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalSalesDocuments.clearTable()
        repoLocalSalesDocumentItems.clearTable()
    }
    
    /** save by points
     * если обновление по торговым точкам, убрать данные по этим торговым точкам перед сохранением*/
    private suspend fun clearDataByPointIds(pointIds: List<String>) {
        // Ids are handled in batches of at most 999: for example, 2500 ids give batches of 999,
        // 999 and 502. Within each batch, items are cleared before documents.
        pointIds.chunked(999).forEach {
            repoLocalSalesDocumentItems.clearTableByPointIds(it)
            repoLocalSalesDocuments.clearTableByPointIds(it)
        }
    }
}
