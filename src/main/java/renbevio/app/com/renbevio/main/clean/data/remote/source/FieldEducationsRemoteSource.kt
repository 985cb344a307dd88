/*
 * Fetches field educations by sending only the token and URL to the receive API and returning its
 * result directly.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class FieldEducationsRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun getFieldEducations(
        token: String,
        url: String
    ) = api.getFieldEducations(
        token = token,
        url = url
    )
}
