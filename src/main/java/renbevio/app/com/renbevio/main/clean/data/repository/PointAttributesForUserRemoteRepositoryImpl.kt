/*
 * Exposes the remote fetch of per-user point attributes through the domain repository by
 * forwarding the token, translation and url to PointAttributesForUserRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointAttributesForUserResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointAttributesForUserRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRemoteRepository

class PointAttributesForUserRemoteRepositoryImpl(
    private val dataRemoteSource: PointAttributesForUserRemoteSource
) : PointAttributesForUserRemoteRepository {
    /**
     * Returns the source's NetworkResponse unchanged, so the caller must handle both the list of
     * attribute responses and the String error case.
     */
    override suspend fun getPointAttributesForUser(
        token: String,
        translation: String,
        url: String
    ): NetworkResponse<out List<PointAttributesForUserResponse>, String> =
        dataRemoteSource.getPointAttributesForUser(token, translation, url)
}
