/*
 * Fetches last answers for a caller-built id list from the sync receive API without reshaping it.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class LastAnswersRemoteSource(
    private val api: SyncReceiveDataApi
) {


    /**
     * Sources that build their body here do so from plain values, but this one takes a ready-made
     * GetLastAnswersSendIdsList. It forwards that object as it is, so the caller must build it.
     */
    suspend fun getLastAnswers(
        token: String,
        lastAnswersSendIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList,
        url: String
    ): NetworkResponse<List<LastAnswersResponse>, String> =
        api.getLastAnswers(token, lastAnswersSendIds, url)
}
