/*
 * Fetches step configuration; getSteps forwards the token and URL to getGetStepConfigClient
 * without any request body.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class StepsRemoteSource (
    private val api: SyncReceiveDataApi
){
    suspend fun getSteps(token: String, url: String)
            = api.getGetStepConfigClient(token, url)
}
