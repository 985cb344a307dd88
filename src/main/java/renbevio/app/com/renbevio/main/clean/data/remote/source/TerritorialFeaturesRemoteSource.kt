/*
 * Fetches territorial features for a list of integer IDs wrapped in a TerritorialFeaturesBody; url
 * precedes the ID list here but goes last to the API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.TerritorialFeaturesBody

class TerritorialFeaturesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getTerritorialFeatures(token: String, url: String, territorialFeatureIds: List<Int>)
        = api.getTerritorialFeatures(token, TerritorialFeaturesBody(territorialFeatureIds), url)
}
