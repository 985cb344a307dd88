/*
 * Fetches quest categories through SyncReceiveDataApi; the caller supplies only the token and url.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class QuestCategoriesRemoteSource(private val api:SyncReceiveDataApi) {

    /**
     * A new empty HashMap is created and passed as the request body on every call, so the request
     * carries no caller-supplied fields.
     */
    suspend fun getQuestCategories(token: String, url: String): NetworkResponse<List<QuestCategoriesResponse>, String> {
        return api.getGetQuestCategories(body = hashMapOf(),token = token,
            url = url)
    }
}
