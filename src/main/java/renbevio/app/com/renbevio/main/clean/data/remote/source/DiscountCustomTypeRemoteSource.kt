/*
 * Loads discount custom types by forwarding the token and URL to getDiscountCustomTypes; this
 * method's name differs from the API call it wraps.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class DiscountCustomTypeRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun loadDiscountCustomTypes(
        token: String,
        url: String
    ) = api.getDiscountCustomTypes(
        token = token,
        url = url
    )
}
