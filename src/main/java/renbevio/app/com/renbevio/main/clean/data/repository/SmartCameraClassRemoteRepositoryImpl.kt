/*
 * Forwards a request for smart camera classes to SmartCameraClassRemoteSource and returns its
 * NetworkResponse, typed by a SmartCameraClassResponse list and a String, with no mapping or
 * caching.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SmartCameraClassResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SmartCameraClassRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRemoteRepository

class SmartCameraClassRemoteRepositoryImpl(private val dataRemoteSource: SmartCameraClassRemoteSource): SmartCameraClassRemoteRepository {
    override suspend fun loadSmartCameraClass(
        token: String,
        translation: String,
        url: String
    ): NetworkResponse<List<SmartCameraClassResponse>, String> {
        // token, translation and url go through unchecked and in that order, so any validation
        // happens in the source.
        return dataRemoteSource.loadSmartCameraClass(token, translation, url)
    }

}
