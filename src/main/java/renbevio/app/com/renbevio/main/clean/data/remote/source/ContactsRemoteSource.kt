/*
 * Fetches contacts by sending only the token and URL to the receive API, with no user or id body.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class ContactsRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun getContacts(
        token: String,
        url: String
    ) = api.getContacts(
        token = token,
        url = url
    )
}
