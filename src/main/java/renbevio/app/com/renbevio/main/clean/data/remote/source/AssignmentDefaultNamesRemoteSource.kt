/*
 * Passes the token and URL straight to the receive API's default-names call and returns its result
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class AssignmentDefaultNamesRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun getAssignmentDefaultNames(
        token: String,
        url: String
    ) = api.getAssignmentDefaultNames(token = token, url = url)


}
