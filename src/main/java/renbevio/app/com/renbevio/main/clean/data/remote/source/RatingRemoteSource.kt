/*
 * Loads rating data for one employee of a user through SyncReceiveDataApi by building a RatingBody
 * from the user guid and employee id.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RatingResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.RatingBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class RatingRemoteSource(private val api:SyncReceiveDataApi){

    /**
     * amountOfLastMonthes is fixed at 1 here, so callers cannot request any other value through
     * this method.
     */
    suspend fun loadFEMerchRating(token: String, userGuid: String, employeeID: String, url: String): NetworkResponse<List<RatingResponse>, String> {
        return api.loadFEMerchRating(token = token,
            ratingBody = RatingBody(userGuid = userGuid, employeeID = employeeID, amountOfLastMonthes = 1),
            url = url)
    }
}
