/*
 * Loads sale plan units by passing the token and endpoint URL straight to SyncReceiveDataApi, with
 * no request body.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class SalePlanUnitsRemoteSource (
    private val api: SyncReceiveDataApi
){
    suspend fun loadSalePlanUnits(token: String, url: String)
            = api.loadSalePlanUnits(token, url)
}
