/*
 * Fetches settings from the remote repository and replaces the local settings table with them.
 * Saving clears the table, maps each response to an entity by name, value and descript, inserts
 * the list and then flags LocalSettings for re-init before calling getInstance.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.settings

import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SettingsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import renbevio.app.com.renbevio.main.services.LocalSettings
import ua.at.tsvetkov.util.logger.Log

class SaveSettingsUseCase(
    private val repoRemoteSettings: SettingsRemoteRepository,
    private val repoLocalSettings: SettingsRepository
) {
    suspend fun getSettingsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SettingsResponse>, String> {
        return repoRemoteSettings.getSettings(token, userGuid, url)
    }

    suspend fun saveSettings(settingsList: List<SettingsResponse>): Boolean {
        clearDataBeforeSave()
        // Clearing has already run, so an empty list leaves the table empty and skips the re-init
        // flag. The method returns true on every path that does not throw.
        if (settingsList.isEmpty()) return true
        repoLocalSettings.insertResponseList(settingsList.map { it.mapToSettingDB() })
        Log.d("save SettingsList ok")
        LocalSettings.setIsNeedReInit(true)
        LocalSettings.getInstance() //reinit settings
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalSettings.clearTable()
    }

    private fun SettingsResponse.mapToSettingDB(): SettingsEntity {
        return SettingsEntity(name, value, descript)
    }
}
