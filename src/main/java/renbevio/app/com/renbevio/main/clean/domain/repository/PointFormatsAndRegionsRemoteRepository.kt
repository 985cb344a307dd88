/*
 * Declares one suspending network read that yields a single FormatsAndRegionsResponse rather than
 * a list, authorised by a token and sent to the given url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.FormatsAndRegionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PointFormatsAndRegionsRemoteRepository {
    suspend fun getPointFormatAndRegions(
        token: String,
        url: String
    ): NetworkResponse<FormatsAndRegionsResponse, String>
}
