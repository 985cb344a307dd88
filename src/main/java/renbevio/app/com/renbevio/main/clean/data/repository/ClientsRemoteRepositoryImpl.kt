/*
 * Implements ClientsRemoteRepository by forwarding the token, client id list and url, in that
 * order, to ClientsRemoteSource and returning its result unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.ClientsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository

class ClientsRemoteRepositoryImpl(
    private val dataRemoteSource: ClientsRemoteSource
) : ClientsRemoteRepository {

    override suspend fun getClientsByIds(
        token: String,
        clientsIdList: List<String>,
        url: String
    ) = dataRemoteSource.getClientsByIds(token, clientsIdList, url)
}
