/*
 * Implements BalancesRemoteRepository by passing the token, url and client id list, in that order,
 * to BalancesRemoteSource and returning its result unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.BalancesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository

class BalancesRemoteRepositoryImpl(
    private val dataRemoteSource: BalancesRemoteSource
) : BalancesRemoteRepository {

    override suspend fun getBalancesByClientsIds(
        token: String,
        url: String,
        clientIds: List<String>
    ) = dataRemoteSource.getBalancesByClientsIds(token, url, clientIds)
}
