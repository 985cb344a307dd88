/*
 * Fetches quest headers from the server and stores them as QuestHeadersEntity rows, replacing the
 * table's old content when asked. The caller gets the response first, then passes its body to
 * saveQuestHeaders, which converts each item with the private mapper before the insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import ua.at.tsvetkov.util.logger.Log

class SaveQuestHeadersUseCase(
    private val repoRemote: QuestHeadersRemoteRepository,
    private val repoLocal: QuestHeadersRepository
) {

    suspend fun getQuestHeadersFromApi(token: String, url: String): NetworkResponse<List<QuestHeadersResponse>, String> =
        repoRemote.getQuestHeaders(token, url)

    suspend fun saveQuestHeaders(list: List<QuestHeadersResponse>, clearTables: Boolean): Boolean {
        // Clearing before the insert makes the new headers replace the stored ones rather than
        // join them.
        if (clearTables) repoLocal.clearTable()
        // An empty list after clearing leaves no headers stored and still counts as success.
        // Errors from the repository are not caught, so true is the only returned value.
        if (list.isEmpty()) return true
        repoLocal.insertResponseList(list.map { mapToQuestHeadersDB(it) })
        Log.d("save QuestHeaders ok")
        return true
    }

    /**
     * Copies each field one to one. visitTypes is stored as its text form (null stays null), and a
     * missing withLinkQuestItem is stored as false.
     */
    private fun mapToQuestHeadersDB(item: QuestHeadersResponse) = QuestHeadersEntity(
        id = item.id,
        name = item.name,
        visitTypes = item.visitTypes?.toString(),
        autofillAnswerId = item.autofillAnswerId,
        questFilter = item.questFilter,
        masterQuestHeaderId = item.masterQuestHeaderId,
        isMaster = item.isMaster,
        questHeaderTypeId = item.questHeaderTypeId,
        questionnairePurpose = item.questionnairePurpose,
        answerGuide = item.answerGuide,
        answerRecommendDetails = item.answerRecommendDetails,
        commentGuide = item.commentGuide,
        photoGuide = item.photoGuide,
        withLinkQuestItem = item.withLinkQuestItem ?: false,
        manufacturerId = item.manufacturerId,
        onlineRecognitionCalculationTypeId = item.onlineRecognitionCalculationTypeId
    )
}
