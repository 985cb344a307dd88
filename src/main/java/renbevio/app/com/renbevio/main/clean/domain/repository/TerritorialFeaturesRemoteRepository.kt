/*
 * Contract for fetching territorial features by their Int ids. In this method the url comes before
 * the id list in the parameter order.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TerritorialFeaturesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface TerritorialFeaturesRemoteRepository {

    suspend fun getTerritorialFeatures(
            token: String,
            url: String,
            territorialFeatureIds: List<Int>):
                NetworkResponse<List<TerritorialFeaturesResponse>, String>
}
