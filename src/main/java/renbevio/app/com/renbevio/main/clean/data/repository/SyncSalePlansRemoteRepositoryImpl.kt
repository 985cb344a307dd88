/*
 * Loads sale plans from the remote source, passing the token, user GUID body and endpoint URL
 * through unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlansRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRemoteRepository

class SyncSalePlansRemoteRepositoryImpl(private val dataRemoteSource: SalePlansRemoteSource) :
    SalePlansRemoteRepository {

    /**
     * The URL comes from the caller rather than being fixed here, and the result type is whatever
     * the source call returns.
     */
    override suspend fun loadSalePlans(
        token: String,
        userGuidBody: UserGuidBody,
        url: String
    ) = dataRemoteSource.loadSalePlans(token, userGuidBody, url)
}
