/*
 * Stores named settings as Name, Value and Descript rows and reads them back, either all at once
 * or one by name, as a live Flow or in a single blocking call.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity

/**
 * Server settings, one row per setting name.
 */
@Dao
interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SettingsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SettingsEntity>)

    @Query("SELECT * FROM Settings")
    fun getAll(): Flow<List<SettingsEntity>>

    /**
     * Matches the argument against the Name column. getByValueSync runs the same query once
     * instead of observing it.
     */
    @Query("SELECT * FROM Settings WHERE Name = :value")
    fun getByValue(value: String): Flow<SettingsEntity>

    @Query("SELECT * FROM Settings WHERE Name = :value")
    fun getByValueSync(value: String): SettingsEntity

    /**
     * Removes every setting; Flows from getAll then emit an empty list.
     */
    @Query("DELETE FROM Settings")
    fun clearSettingsTable()
}
