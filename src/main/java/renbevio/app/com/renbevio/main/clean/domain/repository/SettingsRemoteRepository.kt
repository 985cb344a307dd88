/*
 * Contract for fetching a user's settings from a caller-supplied url, returning a NetworkResponse
 * over a list of SettingsResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SettingsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SettingsRemoteRepository {

    suspend fun getSettings(
        token: String,
        userGuid: String,
        url: String):
            NetworkResponse<List<SettingsResponse>, String>
}
