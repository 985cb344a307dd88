/*
 * Declares Room access to the Brands table: upsert of one row or a list, where a row with a
 * clashing key is replaced rather than rejected, a full wipe, and a Flow of all rows that re-emits
 * after each change.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity

/**
 * Data access for Brands; Room generates BrandsDao_Impl from these declarations.
 */
@Dao
interface BrandsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(brandsEntity: BrandsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<BrandsEntity>)

    @Query("DELETE FROM Brands")
    fun clearBrandsTable()

    @Query("SELECT * FROM Brands")
    fun getAll(): Flow<List<BrandsEntity>>
}
