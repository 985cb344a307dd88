/*
 * Retrieves point formats and regions from the sync receive API as a single response object, not a
 * list.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FormatsAndRegionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PointFormatsAndRegionsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Uses a block body with return, but does the same pass-through of token and url as the
     * expression-bodied sources.
     */
    suspend fun getFormatsAndRegions(
        token: String,
        url: String
    ): NetworkResponse<FormatsAndRegionsResponse, String> {
        return api.getRegionsAndFormats(token, url)
    }
}
