/*
 * Reads and writes the Employees table. getAll streams every row as a Flow that emits again after
 * each change to the table. Clearing and both inserts run synchronously.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EmployeesDao {
    @Query("SELECT * FROM Employees")
    fun getAll(): Flow<List<EmployeesEntity>>

    @Query("DELETE FROM Employees")
    fun clearEmployeesTable()

    /**
     * REPLACE deletes any stored row with the same key before inserting, so inserting an existing
     * employee overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: EmployeesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<EmployeesEntity>)

}
