/*
 * Fetches visits through SyncReceiveDataApi: the caller builds the GetVisitsBody, and the token,
 * body and url are passed through unchanged, in that order.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody

class VisitsRemoteSource(private val api: SyncReceiveDataApi) {

    suspend fun getVisits(
        token: String,
        visitsBody: GetVisitsBody,
        url: String,
    ) = api.getVisits(token, visitsBody, url)
}
