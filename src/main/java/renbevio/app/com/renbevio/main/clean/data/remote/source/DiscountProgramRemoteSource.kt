/*
 * Requests discount programs for a list of twin ids through the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramBody

class DiscountProgramRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * The list is wrapped in a DiscountProgramBody rather than a TwinIdsBody, and the token and
     * URL pass through unchanged.
     */
    suspend fun getDiscountProgram(
        token: String,
        twinIdsList: List<String>,
        url: String
    ) = api.getDiscountProgram(
        token = token,
        twinIds = DiscountProgramBody(twinIdsList),
        url = url
    )
}
