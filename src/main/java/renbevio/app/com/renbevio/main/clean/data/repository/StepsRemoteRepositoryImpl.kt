/*
 * Forwards a steps request to StepsRemoteSource and returns its NetworkResponse, typed by a
 * StepsResponse list and a String, unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.StepsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository

class StepsRemoteRepositoryImpl(private val dataRemoteSource: StepsRemoteSource) : StepsRemoteRepository {
    /**
     * Unlike the stages and settings requests, this one takes no user guid, only token and url.
     */
    override suspend fun getSteps(
        token: String,
        url: String
    ): NetworkResponse<List<StepsResponse>, String> {
        return dataRemoteSource.getSteps(token, url)
    }
}
