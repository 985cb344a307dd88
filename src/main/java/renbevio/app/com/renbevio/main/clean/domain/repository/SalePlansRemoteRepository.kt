/*
 * Contract for loading sale plans for a user, who is identified by a UserGuidBody object instead
 * of a bare String, together with a token and url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlansResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SalePlansRemoteRepository {
    suspend fun loadSalePlans(
        token: String,
        userGuidBody: UserGuidBody,
        url: String):
            NetworkResponse<List<SalePlansResponse>, String>
}
