/*
 * Declares writes that replace rows on conflict, a full clear, and an observable read of every
 * Manufacturers row. The read emits again after each change to the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity

/**
 * Data access for Manufacturers; Room generates ManufacturersDao_Impl from these declarations.
 */
@Dao
interface ManufacturersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(manufacturersEntity: ManufacturersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(manufacturersList: List<ManufacturersEntity>)

    /**
     * Not marked suspend, so this call blocks its thread while the delete runs.
     */
    @Query("DELETE FROM Manufacturers")
    fun clearManufacturersTable()

    /**
     * Has no ORDER BY, so the order of the emitted rows is not fixed.
     */
    @Query("SELECT * FROM Manufacturers")
    fun getAll(): Flow<List<ManufacturersEntity>>
}
