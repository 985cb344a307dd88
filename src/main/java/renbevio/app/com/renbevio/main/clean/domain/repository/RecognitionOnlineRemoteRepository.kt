/*
 * Suspend contract that sends a RecognitionOnlinePostBody of photos with a token to the url.
 * Results come back as a NetworkResponse over a RecognitionOnlineResponse list and String, so
 * callers handle both outcomes.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecognitionOnlineResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.RecognitionOnlinePostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RecognitionOnlineRemoteRepository {

    suspend fun sendPhotosRecognitionOnline(
        token: String,
        recognitionOnlinePostBody: RecognitionOnlinePostBody,
        url: String
    ): NetworkResponse<List<RecognitionOnlineResponse>, String>
}
