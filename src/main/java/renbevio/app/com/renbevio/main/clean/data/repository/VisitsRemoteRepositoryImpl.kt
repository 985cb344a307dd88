/*
 * Gives the domain layer the visits network call. The caller's token, GetVisitsBody and url go
 * unchanged to the injected remote source, and its NetworkResponse, holding either visit responses
 * or an error string, is returned as is.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRemoteRepository

class VisitsRemoteRepositoryImpl(
    private val dataRemoteSource: VisitsRemoteSource
) : VisitsRemoteRepository {

    override suspend fun getVisits(token: String, visitsBody: GetVisitsBody, url: String): NetworkResponse<List<VisitsResponse>, String> {
        return dataRemoteSource.getVisits(token, visitsBody, url)
    }
}
