/*
 * Posts a recognition body built by the caller through SendDataApi and returns a NetworkResponse
 * holding a list of RecognitionOnlineResponse.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecognitionOnlineResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.RecognitionOnlinePostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class RecognitionOnlineRemoteSource(private val api: SendDataApi){

    /**
     * The url is passed by position after named arguments, so this call depends on url staying the
     * api method's third parameter.
     */
    suspend fun sendPhotosRecognitionOnline(token: String, recognitionOnlinePostBody: RecognitionOnlinePostBody, url: String): NetworkResponse<List<RecognitionOnlineResponse>, String> {
        return api.sendPhotosRecognitionOnline(token = token, recognitionOnlinePostBody = recognitionOnlinePostBody, url)
    }
}
