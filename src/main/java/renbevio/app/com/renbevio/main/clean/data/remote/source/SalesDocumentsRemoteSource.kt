/*
 * Fetches sales documents by packing the user GUID, the twin ID list and the syncByPoints flag
 * into one SalesDocumentsBody, then calling SyncReceiveDataApi with the token and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.SalesDocumentsBody

class SalesDocumentsRemoteSource (
    private val api: SyncReceiveDataApi
) {
    suspend fun getSalesDocuments (
        token: String,
        userGuid: String,
        twinIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ) = api.getSalesDocuments(
        token,
        SalesDocumentsBody(
            userGuid,
            twinIds,
            syncByPoints
        ),
        url
    )
}
