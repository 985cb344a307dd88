/*
 * Loads return documents from the remote repository and replaces the local copies with them.
 * loadReturnDocumentsFromApi only forwards its arguments to the remote repository.
 * saveReturnDocuments first deletes stale rows, either the whole tables or only rows for the given
 * sale points with a cutoff based on yesterday. It then maps each response and its remnant items
 * to entities and inserts both lists. Callers are expected to call load first and pass its body to
 * save; the two calls share no state.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnDocumentsDetailsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRepository

import java.util.Calendar

class SaveReturnDocumentsUseCase(
    private val repoRemoteReturnDocuments: ReturnDocumentsRemoteRepository,
    private val repoLocalReturnDocuments: ReturnDocumentsRepository,
    private val repoLocalDocumentsDetailsRepository: ReturnDocumentsDetailsRepository) {

    /**
     * Ids, the syncByPoints flag and the URL are forwarded unchanged, so any filtering by sale
     * point happens in the remote repository.
     */
    suspend fun loadReturnDocumentsFromApi(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<ReturnDocumentsResponse>, String> {
        return repoRemoteReturnDocuments.getReturnDocuments(
            token,
            userGuid,
            salePointsIds,
            syncByPoints,
            url
        )
    }

    /**
     * Returns true once both inserts return, since the code has no path that returns false.
     * Example: two documents, one with 3 remnant items and one with null items, give 2 header rows
     * and 3 detail rows.
     */
    suspend fun saveReturnDocuments(data: List<ReturnDocumentsResponse>, syncFromPoints: Boolean, salePointsIds: List<String>): Boolean {
        if (syncFromPoints) {
            // Duplicates are removed so no id is sent twice across the delete chunks.
            val list = salePointsIds.distinct()
            clearDataBySalePointsIds(list)
        } else {
            // Without sale points, both tables are emptied before the new data is inserted.
            clearAllData()
        }

        // Both lists are built fully in memory, so each table gets one batch insert.
        val returnDocumentsDB = mutableListOf<ReturnDocumentsEntity>()
        val returnDocumentsDetailsDB = mutableListOf<ReturnDocumentsDetailsEntity>()

        data.forEach { returnDocuments ->
            returnDocumentsDB.add(mapToReturnDocumentsDB(returnDocuments))

            // A null item list still adds the header row but no details; each detail row is keyed
            // by its parent document id.
            returnDocuments.orderRemnantItems?.forEach { item ->
                returnDocumentsDetailsDB.add(
                    mapToReturnDocumentsDetailsDB(
                        returnDocuments.id,
                        item
                    )
                )
            }
        }
        // Headers go in before details, and both run after the clearing step, so the rows just
        // fetched are not removed by it.
        repoLocalReturnDocuments.insertResponseList(returnDocumentsDB)
        repoLocalDocumentsDetailsRepository.insertResponseList(returnDocumentsDetailsDB)
        return true
    }

    private fun mapToReturnDocumentsDB(returnDocuments: ReturnDocumentsResponse): ReturnDocumentsEntity {
        // The second field is always null, and the three values after the comment are fixed to 1,
        // 1 and 0 for every row that comes from the server.
        return ReturnDocumentsEntity(
            returnDocuments.id,
            null,
            returnDocuments.createDate,
            returnDocuments.twinId,
            returnDocuments.visitId,
            returnDocuments.contact,
            returnDocuments.comment,
            1,
            1,
            0,
            returnDocuments.employeeExtId,
            returnDocuments.docInvoiceExtId,
            returnDocuments.extStatus
        )
    }

    /**
     * Each detail row takes its parent id from the caller and a fixed last value of 1.
     */
    private fun mapToReturnDocumentsDetailsDB(remnantDocID: String, returnDocumentsDetail: ReturnDocumentsDetailsResponse): ReturnDocumentsDetailsEntity {
        return ReturnDocumentsDetailsEntity(
            remnantDocID,
            returnDocumentsDetail.productId,
            returnDocumentsDetail.reasonId,
            returnDocumentsDetail.quantity,
            returnDocumentsDetail.date,
            1
        )
    }

    /**
     * Details are cleared before their parent documents.
     */
    private suspend fun clearAllData() {
        repoLocalDocumentsDetailsRepository.clearTable()
        repoLocalReturnDocuments.clearTable()
    }

    /**
     * Example: 2,000 distinct ids make chunks of 990, 990 and 20, and each chunk is deleted from
     * the details table and then from the documents table.
     */
    private suspend fun clearDataBySalePointsIds(salePointsIds: List<String>) {
        // The cutoff is one day before now, and the same value derived from it is passed to both
        // delete calls for every chunk.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)

        // Ids are deleted in chunks to stay below the SQL variable limit
        salePointsIds.chunked(990).forEach { chunk ->
            repoLocalDocumentsDetailsRepository.deleteBySalePointsIds(
                chunk,
                Q.getSqlDayEnd(calendar.time)
            )
            repoLocalReturnDocuments.deleteBySalePointsIds(
                chunk,
                Q.getSqlDayEnd(calendar.time)
            )
        }
    }
}
