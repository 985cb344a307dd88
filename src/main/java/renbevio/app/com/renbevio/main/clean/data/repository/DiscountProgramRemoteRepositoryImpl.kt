/*
 * Forwards a discount-program request to the remote source and returns its NetworkResponse
 * unchanged. Success and the String-typed error case are decided entirely by that source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository

class DiscountProgramRemoteRepositoryImpl(
    private val dataRemoteSource: DiscountProgramRemoteSource
) : DiscountProgramRemoteRepository {

    override suspend fun getDiscountProgram(
        token: String,
        twinIdsList: List<String>,
        url: String
    ): NetworkResponse<List<DiscountProgramResponse>, String> {
        // Token, twin id list and URL are passed on in the same order, and nothing is validated or
        // cached here.
        return dataRemoteSource.getDiscountProgram(token, twinIdsList, url)
    }

}
