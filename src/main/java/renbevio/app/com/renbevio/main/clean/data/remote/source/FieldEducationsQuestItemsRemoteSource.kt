/*
 * Fetches field-education quest items by passing only the token and URL to the receive API and
 * returning its result unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class FieldEducationsQuestItemsRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun getFieldEducationsQuestItems(
        token: String,
        url: String
    ) = api.getFieldEducationsQuestItems(
        token = token,
        url = url
    )
}
