/*
 * Passes a settings request straight to SettingsRemoteSource and returns its NetworkResponse,
 * typed by a SettingsResponse list and a String, without caching or mapping it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SettingsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SettingsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRemoteRepository

class SettingsRemoteRepositoryImpl(private val dataSource: SettingsRemoteSource) : SettingsRemoteRepository {
    /**
     * The source receives token, userGuid and url in that order.
     */
    override suspend fun getSettings(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SettingsResponse>, String> {
        return dataSource.getSettings(token, userGuid, url)
    }
}
