/*
 * Reads and clears the AssignmentDefaultNames table; inserts, updates and deletes come from
 * BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AssignmentDefaultNamesDao : BaseDao<AssignmentDefaultNamesEntity> {

    /**
     * The Flow emits the Name column again whenever the table changes.
     */
    @Query("SELECT Name FROM AssignmentDefaultNames")
    fun getNames(): Flow<List<String>>

    @Query("DELETE FROM AssignmentDefaultNames")
    fun clearTable()
}
