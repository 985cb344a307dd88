/*
 * Forwards requests for the attributes of a set of sale points to PointsAttributesRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsAttributesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRemoteRepository

class PointsAttributesRemoteRepositoryImpl(
    private val dataRemoteSource: PointsAttributesRemoteSource
) : PointsAttributesRemoteRepository {
    /**
     * Passes token, user guid, translation, the sale point id list and url to the source in this
     * order. The result is the source's NetworkResponse, holding either a list of attribute
     * responses or a String error.
     */
    override suspend fun getAttributes(
        token: String,
        userGuid: String,
        translation: String,
        salePointsIds: List<String>,
        url: String
    ): NetworkResponse<out List<PointsAttributesResponse>, String> =
        dataRemoteSource.getPointsAttributes(token, userGuid, translation, salePointsIds, url)
}
