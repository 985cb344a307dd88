/*
 * Two suspend fetches share one result type, a NetworkResponse over a QuestItemsResponse list and
 * String. One loads every quest item from the url; the other narrows the request to the given
 * point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestItemsRemoteRepository {

    suspend fun getQuestItemsAll(
        token: String,
        url: String
    ): NetworkResponse<List<QuestItemsResponse>, String>

    suspend fun getQuestItemsByPoints(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<QuestItemsResponse>, String>

}
