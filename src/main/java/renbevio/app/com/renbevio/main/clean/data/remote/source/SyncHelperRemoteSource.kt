/*
 * Sends a blob-file-to-queue request: the file URL and GUID are packed into a
 * BlobFileToQueuePostBody and sent with the user token through SendDataApi to the given URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.BlobFileToQueuePostBody

class SyncHelperRemoteSource (
    private val api: SendDataApi
){
    suspend fun setBlobFileToQueueRequest(tokenUser: String, fileUrl: String, guid: String, url: String)
            = api.setBlobFileToQueueRequest(tokenUser, BlobFileToQueuePostBody(fileUrl, guid), url)
}
