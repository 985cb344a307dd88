/*
 * Keeps the CatMatch table with a live Flow of all rows, inserts of one or many rows that replace
 * any row with the same key, and a full clear.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.CatmatchEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CatmatchDao {

    @Query("SELECT * FROM CatMatch")
    fun getAll(): Flow<List<CatmatchEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CatmatchEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<CatmatchEntity>)

    @Query("DELETE FROM CatMatch")
    fun clearCatmatchTable()
}
