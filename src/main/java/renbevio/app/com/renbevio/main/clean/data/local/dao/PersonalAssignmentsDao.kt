/*
 * Writes PersonalAssignments in one of two ways: REPLACE overwrites a conflicting row and IGNORE
 * keeps the stored one. It also streams all rows as a Flow and runs caller-built raw queries that
 * return one string per row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PersonalAssignmentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PersonalAssignmentsEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: PersonalAssignmentsEntity)

    /**
     * Rows with any other TypeEvent keep their Status, and an unknown id changes nothing.
     */
    @Query("UPDATE PersonalAssignments SET Status = 2 WHERE ID = :personalAssignmentId AND TypeEvent = 1")
    fun updateByPostpone(personalAssignmentId: String)


    @Query("SELECT *  FROM PersonalAssignments")
    fun getAll(): Flow<List<PersonalAssignmentsEntity>>

    @Query("DELETE FROM PersonalAssignments")
    fun clearPersonalAssignmentsTable()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(entity: PersonalAssignmentsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListReplace(list: List<PersonalAssignmentsEntity>)

    /**
     * Rows whose key already exists are skipped, while the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListIgnore(list: List<PersonalAssignmentsEntity>)

    @RawQuery
    fun getListForFilterByQuery(query: SupportSQLiteQuery): List<String>
}
