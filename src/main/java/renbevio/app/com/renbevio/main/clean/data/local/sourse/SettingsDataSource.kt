/*
 * Lets callers use SettingsDao through this class, which forwards each call to the wrapped dao. A
 * setting can be read as a Flow that follows changes or read once with getByValueSync.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import kotlinx.coroutines.flow.Flow

class SettingsDataSource(private val dao: SettingsDao) : SettingsDao {
    override fun insert(entity: SettingsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<SettingsEntity>) {
        dao.insertList(list)
    }

    override fun getAll(): Flow<List<SettingsEntity>> {
        return dao.getAll()
    }

    override fun getByValue(value: String): Flow<SettingsEntity> {
        return dao.getByValue(value)
    }
    /**
     * Reads the setting once, with no stream. The return type is not nullable, so a matching row
     * is expected.
     */
    override fun getByValueSync(value: String): SettingsEntity {
        return dao.getByValueSync(value)
    }
    /**
     * Empties the settings table through the DAO, with no filter applied here.
     */
    override fun clearSettingsTable() {
        dao.clearSettingsTable()
    }
}
