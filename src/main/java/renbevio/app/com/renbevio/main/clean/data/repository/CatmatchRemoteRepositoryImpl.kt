/*
 * Implements CatmatchRemoteRepository by forwarding the token, userGuid and url to
 * CatmatchRemoteSource and returning its result without change or error handling.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.CatmatchRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRemoteRepository

class CatmatchRemoteRepositoryImpl(
    private val dataRemoteSource: CatmatchRemoteSource
) : CatmatchRemoteRepository {

    override suspend fun getCatmatch(
        token: String,
        userGuid: String,
        url: String
    ) = dataRemoteSource.getCatmatch(token, userGuid, url)
}
