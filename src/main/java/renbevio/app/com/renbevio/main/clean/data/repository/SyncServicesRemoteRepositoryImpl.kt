/*
 * Fetches sync services from the remote source, passing the token and URL through without any
 * change or mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncServicesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRemoteRepository

class SyncServicesRemoteRepositoryImpl(private val dataRemoteSource: SyncServicesRemoteSource) :
    SyncServicesRemoteRepository {

    /**
     * The return type is inferred from the source call and is not declared here.
     */
    override suspend fun getSyncServices(
        token: String,
        url: String
    ) = dataRemoteSource.getSyncServices(token, url)
}
