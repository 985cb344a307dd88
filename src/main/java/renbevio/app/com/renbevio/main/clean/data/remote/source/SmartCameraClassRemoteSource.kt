/*
 * Loads smart camera classes by appending the translation as a lngIsoCode query parameter, so url
 * "/cls" with "en" becomes "/cls?lngIsoCode=en".
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class SmartCameraClassRemoteSource (
    private val api: SyncReceiveDataApi
) {
    suspend fun loadSmartCameraClass(token: String, translation: String, url: String)
            = api.loadSmartCameraClass(token, url + "?lngIsoCode=$translation")
}
