/*
 * Gives the domain layer the twins network calls by handing each one, unchanged, to the injected
 * remote source. The token, url and ids reach that source exactly as given, and its
 * NetworkResponse, holding either twin responses or an error string, comes back untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository

class TwinsRemoteRepositoryImpl(
    private val dataSource: TwinsRemoteSource
) : TwinsRemoteRepository {

    override suspend fun getTwinsAll(token: String, userGuid: String, url: String): NetworkResponse<List<TwinsResponse>, String> {
        return dataSource.getTwinsAll(token, userGuid, url)
    }

    /**
     * The whole pointsIds list goes to the source in one call, with no chunking, unlike the local
     * lookup by points in TwinsRepositoryImpl.
     */
    override suspend fun getTwinsByPoints(token: String, pointsIds: List<String>, url: String): NetworkResponse<List<TwinsResponse>, String> {
        return dataSource.getTwinsByPoints(token, pointsIds, url)
    }
}
