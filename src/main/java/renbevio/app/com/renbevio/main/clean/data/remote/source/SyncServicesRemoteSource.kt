/*
 * Requests sync service URLs through SingleRequestApi, adding two hard-coded strings, the first
 * being "android", after the token and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi

class SyncServicesRemoteSource(
    private val api: SingleRequestApi
) {
    suspend fun getSyncServices(token: String, url: String) =
        api.getSyncServicesUrlsFromApi(token, url, "android", "20241111")
}
