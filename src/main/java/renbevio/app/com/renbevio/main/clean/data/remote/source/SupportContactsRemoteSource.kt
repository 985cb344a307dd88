/*
 * Requests support contacts through SingleRequestApi; unlike the sync sources, it takes no token,
 * URL or body.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi

class SupportContactsRemoteSource(
    private val api: SingleRequestApi
) {
    suspend fun getSupportContacts() = api.getSupportContactsRequest()
}
