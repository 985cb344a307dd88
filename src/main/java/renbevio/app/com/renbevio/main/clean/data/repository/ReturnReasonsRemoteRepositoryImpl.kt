/*
 * Forwards a user's return-reasons request to the remote source. It returns the NetworkResponse,
 * holding either a list of ReturnReasonsResponse or a String error, exactly as received.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReturnReasonsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRemoteRepository

class ReturnReasonsRemoteRepositoryImpl(
    private val dataRemoteSource: ReturnReasonsRemoteSource
) : ReturnReasonsRemoteRepository {

    override suspend fun getReturnReasons(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ReturnReasonsResponse>, String> {

        return dataRemoteSource.getReturnReasons(token, userGuid, url)

    }
}
