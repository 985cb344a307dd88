/*
 * Gives the domain layer the one network call for visit end reasons. It hands the token, user guid
 * and url unchanged to the injected remote source and returns that source's NetworkResponse,
 * holding either the response list or an error string.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitEndReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitEndReasonsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRemoteRepository

class VisitEndReasonsRemoteRepositoryImpl(
    private val dataRemoteSource: VisitEndReasonsRemoteSource
) : VisitEndReasonsRemoteRepository {

    override suspend fun getVisitEndReasons(token: String, userGuid: String, url: String): NetworkResponse<List<VisitEndReasonsResponse>, String> {
        return dataRemoteSource.getVisitEndReasons(token, userGuid, url)
    }

}
