/*
 * Gives the domain layer the single visit-types network call, handing the token and url unchanged
 * to the injected remote source. It returns that source's NetworkResponse, holding either the
 * visit type responses or an error string.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository

class VisitTypesRemoteRepositoryImpl(
    private val dataRemoteSource: VisitTypesRemoteSource
) : VisitTypesRemoteRepository {

    override suspend fun getVisitTypes(token: String, url: String): NetworkResponse<List<VisitTypesResponse>, String> {
        return dataRemoteSource.getVisitTypes(token, url)
    }
}
