/*
 * Requests territorial features from the remote source for a given list of feature ids, along with
 * the token and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.TerritorialFeaturesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRemoteRepository

class TerritorialFeaturesRemoteRepositoryImpl (private val dataRemoteSource: TerritorialFeaturesRemoteSource) :
    TerritorialFeaturesRemoteRepository {
    /**
     * The id list goes to the source whole in one call, with no batching, and an empty list is
     * passed on as is.
     */
    override suspend fun getTerritorialFeatures(
        token: String,
        url: String,
        territorialFeatureIds: List<Int>
    ) = dataRemoteSource.getTerritorialFeatures(token, url, territorialFeatureIds)

}
