/*
 * Keeps the AssignmentTypes table with a Flow of every row, single and bulk inserts, and a full
 * clear.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AssignmentTypesDao {

    @Query("SELECT * FROM AssignmentTypes")
    fun getAll(): Flow<List<AssignmentTypesEntity>>

    /**
     * With REPLACE, a row whose key already exists is deleted and the new one is written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AssignmentTypesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<AssignmentTypesEntity>)

    @Query("DELETE FROM AssignmentTypes")
    fun clearAssignmentTypesTable()
}
