/*
 * Asks the sync receive API for last orders and visits for one user across the given sale points.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastOrderAndVisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GuidAndSalePointsId
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class LastOrderAndVisitsRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * The userGuid and salePointsIds are packed into GuidAndSalePointsId in that order. The list
     * is passed on without any check here, including when it is empty.
     */
    suspend fun getLastOrderAndVisits(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        url: String
    ): NetworkResponse<List<LastOrderAndVisitsResponse>, String> =
        api.getLastOrderAndVisits(token, GuidAndSalePointsId(userGuid, salePointsIds), url)
}
