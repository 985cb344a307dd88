/*
 * Forwards a stages request to StagesRemoteSource and returns its NetworkResponse, typed by a
 * StagesResponse list and a String, without changing the arguments or the result.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StagesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.StagesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRemoteRepository

class StagesRemoteRepositoryImpl(private val dataRemoteSource: StagesRemoteSource) : StagesRemoteRepository {
    override suspend fun getStages(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<StagesResponse>, String> {
        // The source receives token, userGuid and url in that order.
        return dataRemoteSource.getStages(token, userGuid, url)
    }
}
