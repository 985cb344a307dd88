/*
 * Contract for loading smart camera classes. Besides the token and url, the call takes a
 * translation string.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SmartCameraClassResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SmartCameraClassRemoteRepository {

    suspend fun loadSmartCameraClass(
        token: String,
        translation: String,
        url: String):
            NetworkResponse<List<SmartCameraClassResponse>, String>
}
