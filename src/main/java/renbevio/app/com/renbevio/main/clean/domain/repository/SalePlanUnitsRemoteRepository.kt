/*
 * Contract for loading sale plan units over the network, needing only an auth token and url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlanUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SalePlanUnitsRemoteRepository {
    suspend fun loadSalePlanUnits(
        token: String,
        url: String):
            NetworkResponse<List<SalePlanUnitsResponse>, String>
}
