/*
 * Local settings store. Bulk insert takes entities, single insert takes a SettingsDomain and
 * returns a Long, and reads return domain objects through Flow.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.SettingsDomain
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    fun insertResponseList(list: List<SettingsEntity>)
    fun getAllSettings() : Flow<List<SettingsDomain>>
    fun insert(domain: SettingsDomain): Long
    fun getByValue(value: String): Flow<SettingsDomain>
    suspend fun clearTable()
}
