/*
 * Requests licenses for the given clients on behalf of a user through the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LicensesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientExtIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class LicensesRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * ClientExtIdsBody takes the client id list first and userGuid second, the reverse of this
     * method's parameter order, so keep that order when editing.
     */
    suspend fun getLicenses(
        token: String,
        userGuid: String,
        clientIds: List<String>,
        url: String
    ): NetworkResponse<List<LicensesResponse>, String> =
        api.getLicenses(token, ClientExtIdsBody(clientIds, userGuid), url)
}
