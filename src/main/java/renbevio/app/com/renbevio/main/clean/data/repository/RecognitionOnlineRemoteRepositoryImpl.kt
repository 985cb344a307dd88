/*
 * Forwards an online photo recognition request to the remote source and returns its response
 * unchanged, so the domain layer depends only on the repository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecognitionOnlineResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.RecognitionOnlinePostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RecognitionOnlineRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RecognitionOnlineRemoteRepository

class RecognitionOnlineRemoteRepositoryImpl(
    private val dataRemoteSource: RecognitionOnlineRemoteSource
): RecognitionOnlineRemoteRepository {

    /**
     * The token, post body and URL are passed through as given; the result is a NetworkResponse
     * holding a list of recognition responses, with String as its second type parameter.
     */
    override suspend fun sendPhotosRecognitionOnline(
        token: String,
        recognitionOnlinePostBody: RecognitionOnlinePostBody,
        url: String
    ): NetworkResponse<List<RecognitionOnlineResponse>, String> {
        return dataRemoteSource.sendPhotosRecognitionOnline(token, recognitionOnlinePostBody, url)
    }

}
