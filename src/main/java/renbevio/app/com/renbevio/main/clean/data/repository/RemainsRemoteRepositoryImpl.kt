/*
 * Gives the domain layer three ways to read stock remains from the server: for all stock, for one
 * stock ID, or for a list of product IDs. Every method is a suspend pass-through to the remote
 * source and returns its NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository

class RemainsRemoteRepositoryImpl(
    private val dataRemoteSource: RemainsRemoteSource
): RemainsRemoteRepository {

    override suspend fun getRemainsAll(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String> {
        // getRemainsAll maps to the source's getRemains, and no filter beyond the user GUID is
        // added.
        return dataRemoteSource.getRemains(token, userGuid, url)
    }

    override suspend fun getRemainsByStockId(
        token: String,
        userGuid: String,
        stockId: String,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String> {
        return dataRemoteSource.getRemainsByStockId(token, userGuid, stockId, url)
    }

    override suspend fun getRemainsByProductIds(
        token: String,
        userGuid: String,
        productIds: List<String>,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String> {
        return dataRemoteSource.getRemainsByProductIds(token, userGuid, productIds, url)
    }

}
