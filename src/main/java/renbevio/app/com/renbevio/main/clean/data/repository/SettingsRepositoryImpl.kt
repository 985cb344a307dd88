/*
 * Exposes the local settings table as domain objects. Reads come back as Flows whose emissions are
 * mapped through toItem, and writes convert SettingsDomain with toItemEntity, while ready-built
 * SettingsEntity lists skip mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.SettingsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepositoryImpl(private val dataSource: SettingsDataSource) : SettingsRepository {

    override fun getAllSettings(): Flow<List<SettingsDomain>> {
        // map runs toItem on each list the source emits, so subscribers get a new mapped list
        // every time the underlying Flow emits again.
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getByValue(value: String): Flow<SettingsDomain> {
        return dataSource.getByValue(value).map { it.toItem() }
    }

    override fun insert(domain: SettingsDomain): Long {
        // Returns the Long produced by the source's insert unchanged.
        return dataSource.insert(domain.toItemEntity())
    }

    override fun insertResponseList(list: List<SettingsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearSettingsTable()
    }

}
