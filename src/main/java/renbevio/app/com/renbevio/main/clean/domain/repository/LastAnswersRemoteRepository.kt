/*
 * Declares the fetch of last answers, sending the ids as a GetLastAnswersSendIdsList object from
 * the business layer's json_objects package rather than as a plain list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface LastAnswersRemoteRepository {
    suspend fun getLastAnswersAll(
        token: String,
        lastAnswersSendIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList,
        url: String
    ): NetworkResponse<List<LastAnswersResponse>, String>
}
