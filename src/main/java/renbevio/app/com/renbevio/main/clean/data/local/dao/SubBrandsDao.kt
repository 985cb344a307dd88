/*
 * Declares blocking REPLACE inserts, a full wipe and an observable read for the SubBrands table. A
 * row whose primary key already exists is overwritten rather than rejected, and the Flow from
 * getAll emits the whole table again after each change to SubBrands.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity

/**
 * Data access for SubBrands; Room generates SubBrandsDao_Impl from these declarations.
 */
@Dao
interface SubBrandsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SubBrandsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SubBrandsEntity>)

    @Query("DELETE FROM SubBrands")
    fun clearSubBrandsTable()

    @Query("SELECT * FROM SubBrands")
    fun getAll(): Flow<List<SubBrandsEntity>>
}
