/*
 * Remote repository that forwards the last-answers request to LastAnswersRemoteSource unchanged.
 * The NetworkResponse it returns holds either a list of LastAnswersResponse or a String error, and
 * this layer neither unwraps nor retries it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository

class LastAnswersRemoteRepositoryImpl(
    private val dataRemoteSource: LastAnswersRemoteSource
) :
    LastAnswersRemoteRepository {
    /**
     * The caller supplies the token and the full endpoint url, and the ids list is passed on as
     * given.
     */
    override suspend fun getLastAnswersAll(
        token: String,
        lastAnswersSendIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList,
        url: String
    ): NetworkResponse<List<LastAnswersResponse>, String> {
        return dataRemoteSource.getLastAnswers(token, lastAnswersSendIds, url)
    }
}
