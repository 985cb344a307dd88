/*
 * Adds a wipe and two reads for SupportContacts to the operations it inherits from BaseDao.
 * loadData returns every row sorted by name, and getByIsoCode returns the row whose isoCode equals
 * the argument, taking the first one if several match.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity

/**
 * Data access for SupportContacts; Room generates SupportContactsDao_Impl from these declarations.
 */
@Dao
interface SupportContactsDao : BaseDao<SupportContactsEntity> {
    @Query("DELETE FROM SupportContacts")
    fun clearTable()

    @Query("SELECT * FROM SupportContacts ORDER BY name")
    fun loadData(): List<SupportContactsEntity>

    @Query("SELECT * FROM SupportContacts WHERE isoCode = :isoCode")
    fun getByIsoCode(isoCode: String): SupportContactsEntity
}
