/*
 * Loads the manufacturers linked to the given points of sale through the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsOfSaleManufacturersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.SalePointIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PointsOfSaleManufacturersRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * The pointIds go into SalePointIdsBody. This is a different body type from the PointIdsBody
     * used for planograms, so the two cannot be swapped when editing.
     */
    suspend fun getPointsOfSaleManufacturers(
        token: String,
        pointIds: List<String>,
        url: String
    ): NetworkResponse<List<PointsOfSaleManufacturersResponse>, String> =
        api.getPointsOfSaleManufacturers(token, SalePointIdsBody(pointIds), url)
}
