/*
 * Fetches visit types through SyncReceiveDataApi, sending a new empty HashMap along with the
 * caller's token and url.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class VisitTypesRemoteSource(
    private val api: SyncReceiveDataApi,
) {
    suspend fun getVisitTypes(
        token: String,
        url: String,
    ) = api.getGetVisitTypes(HashMap(), token, url)
}
