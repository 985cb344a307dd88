/*
 * Fetches remnant documents from the remote repository and replaces the local copies with them.
 * saveRemnantDocuments first clears local rows, either all of them or only those tied to the given
 * sale point ids. It then maps each response into a document entity, and each of its item lines
 * into a detail entity keyed by the parent document id, and inserts the two lists. Loading and
 * saving are separate calls, so the caller passes the loaded body and the same sale point ids to
 * the save step.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemnantDocumentsDetailsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemnantDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import java.util.Calendar

class SaveRemnantDocumentsUseCase(
    private val repoRemoteRemnantDocuments: RemnantDocumentsRemoteRepository,
    private val repoLocalRemnantDocuments: RemnantDocumentsRepository,
    private val repoLocalDocumentsDetailsRepository: RemnantDocumentsDetailsRepository
) {
    /**
     * Forwards every argument unchanged to the remote repository, so the caller alone decides
     * whether the request is limited to the given sale points.
     */
    suspend fun loadRemnantDocumentsFromApi(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<RemnantDocumentsResponse>, String> {
        return repoRemoteRemnantDocuments.getRemnantDocuments(
            token,
            userGuid,
            salePointsIds,
            syncByPoints,
            url
        )
    }

    suspend fun saveRemnantDocuments(
        data: List<RemnantDocumentsResponse>,
        syncFromPoints: Boolean,
        salePointsIds: List<String>
    ): Boolean {
        val documentsDB = arrayListOf<RemnantDocumentsEntity>()
        val documentsDetailsDB = arrayListOf<RemnantDocumentsDetailsEntity>()

        // Clearing runs before inserting, so rows missing from the response do not survive.
        // distinct() drops repeated ids before chunking, e.g. [a, a, b] becomes [a, b].
        if (syncFromPoints) {
            clearDataBySalePointsIds(salePointsIds = salePointsIds.distinct())
        } else {
            clearAllData()
        }

        data.forEach {
            documentsDB.add(mapToRemnantDocumentsDB(it))
            // A document whose orderRemnantItems is null or empty adds no detail rows. Each detail
            // is tied to its parent through the parent's id.
            it.orderRemnantItems?.forEach { documentsDetail ->
                documentsDetailsDB.add(mapToRemnantDocumentsDetailsDB(it.id,documentsDetail))
            }
        }

        // Documents are inserted before details. If data is empty both lists are empty, and the
        // tables stay cleared.
        repoLocalRemnantDocuments.insertResponseList(documentsDB)
        repoLocalDocumentsDetailsRepository.insertResponseList(documentsDetailsDB)

        // The result is true whenever the method returns normally. It does not reflect how many
        // rows were written.
        return true
    }

    /**
     * Only id, docTypeId, createDate, twinId, ttExtId and employeeExtId come from the response.
     * The other constructor arguments get fixed empty strings and the value 1.
     */
    private fun mapToRemnantDocumentsDB(remnantDocumentsResponse: RemnantDocumentsResponse): RemnantDocumentsEntity {
        return RemnantDocumentsEntity(
            remnantDocumentsResponse.id,
            remnantDocumentsResponse.docTypeId,
            remnantDocumentsResponse.createDate,
            remnantDocumentsResponse.twinId,
            remnantDocumentsResponse.ttExtId,
            "",
            "",
            1,
            "",
            "",
            "",
            "",
            "",
            "",
            employeeExtId = remnantDocumentsResponse.employeeExtId
        )
    }

    private fun mapToRemnantDocumentsDetailsDB(
        remnantDocID: String,
        remnantDocumentsDetail: RemnantDocumentsDetailsResponse
    ): RemnantDocumentsDetailsEntity {
        return RemnantDocumentsDetailsEntity(
            remnantDocID = remnantDocID,
            productId = remnantDocumentsDetail.productId,
            quantity = remnantDocumentsDetail.quantity,
            sent = 1
        )
    }

    /**
     * Details are cleared before their parent documents.
     */
    private suspend fun clearAllData() {
        repoLocalDocumentsDetailsRepository.clearTable()
        repoLocalRemnantDocuments.clearTable()
    }

    private suspend fun clearDataBySalePointsIds(salePointsIds: List<String>) {
        // The cutoff is one day back, e.g. a run on the 10th sets dateClear to the 9th. Every
        // delete call gets Q.getSqlDayEnd of that date along with its chunk of ids.
        val dateClear = Calendar.getInstance()
        dateClear.add(Calendar.DAY_OF_MONTH, -1)

        // Delete in batches to stay under the SQL variable limit
        salePointsIds.chunked(900).forEach { splitIds ->
            repoLocalDocumentsDetailsRepository.deleteBySalePointsIds(
                splitIds,
                Q.getSqlDayEnd(dateClear.time)
            )
            // Within each chunk, details are deleted before documents, the same order clearAllData
            // uses.
            repoLocalRemnantDocuments.deleteBySalePointsIds(
                splitIds,
                Q.getSqlDayEnd(dateClear.time)
            )
        }
    }
}
