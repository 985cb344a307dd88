/*
 * Forwards rating fetches to the remote source and returns its NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RatingResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RatingRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRemoteRepository

class RatingRemoteRepositoryImpl(
        private val dataRemoteSource: RatingRemoteSource) : RatingRemoteRepository {

    /**
     * Calls the source's loadFEMerchRating, keeping token, userGuid, employeeID and url in the
     * order they are received.
     */
    override  suspend fun  getRating(token: String, userGuid: String, employeeID: String, url: String): NetworkResponse<List<RatingResponse>, String> =
        dataRemoteSource.loadFEMerchRating(token, userGuid, employeeID, url)

}
