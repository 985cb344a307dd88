/*
 * Suspend contract that fetches ratings for a userGuid and employeeID pair from a url. It returns
 * a NetworkResponse over a RatingResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RatingResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RatingRemoteRepository {

    suspend fun getRating(
        token: String,
        userGuid: String,
        employeeID: String,
        url: String
    ):
            NetworkResponse<List<RatingResponse>, String>

}
