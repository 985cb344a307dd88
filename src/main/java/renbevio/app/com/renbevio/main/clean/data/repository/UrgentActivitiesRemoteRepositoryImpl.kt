/*
 * Gives the domain layer the urgent-activity network calls: one fetch and two sends. Each is
 * handed unchanged to the injected remote source, with the caller's token, request bodies and url
 * passed through as given.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgentActivitiesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgUpdateStatusesPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgentResultsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.UrgentActivitiesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository

class UrgentActivitiesRemoteRepositoryImpl(
    private val dataRemoteSource: UrgentActivitiesRemoteSource
) : UrgentActivitiesRemoteRepository {

    override suspend fun getUrgentActivities(token: String, url: String): NetworkResponse<List<UrgentActivitiesResponse>, String> {
        return dataRemoteSource.getUrgentActivities(token, url)
    }

    /**
     * The result type is NetworkResponse<Void, String>, so a caller learns only success or an
     * error string, with no response value.
     */
    override suspend fun urgUpdateStatusesRequest(tokenUser: String, data: List<UrgUpdateStatusesPostBody>, url: String): NetworkResponse<Void, String> {
        return dataRemoteSource.urgUpdateStatusesRequest(tokenUser, data, url)
    }

    /**
     * Works like urgUpdateStatusesRequest, but sends result bodies, and its result also carries no
     * value on success.
     */
    override suspend fun urgSendResultsRequest(tokenUser: String, data: List<UrgentResultsPostBody>, url: String): NetworkResponse<Void, String> {
        return dataRemoteSource.urgSendResultsRequest(tokenUser, data, url)
    }
}
