/*
 * Forwards quest item fetches to the remote source and returns its NetworkResponse unchanged. The
 * response has a list of QuestItemsResponse and String as its two type parameters.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository

class QuestItemsRemoteRepositoryImpl(
        private val dataRemoteSource: QuestItemsRemoteSource) : QuestItemsRemoteRepository {

    override  suspend fun  getQuestItemsAll(token: String, url: String): NetworkResponse<List<QuestItemsResponse>, String> =
        dataRemoteSource.getQuestItemsAll(token, url)

    /**
     * Works like the full fetch above, but also sends the point ids so that only those points are
     * requested.
     */
    override  suspend fun  getQuestItemsByPoints(token: String, pointsIds: List<String>, url: String): NetworkResponse<List<QuestItemsResponse>, String> =
        dataRemoteSource.getQuestItemsByPoints(token, pointsIds, url)

}
