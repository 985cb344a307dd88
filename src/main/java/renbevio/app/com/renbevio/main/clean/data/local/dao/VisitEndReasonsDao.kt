/*
 * Stores visit end reasons by single or bulk insert, wipes the table, and exposes all rows as a
 * Flow.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VisitEndReasonsDao {

    @Insert
    fun insertList(list: List<VisitEndReasonsEntity>)

    @Insert
    fun insert(entity: VisitEndReasonsEntity)

    @Query("DELETE FROM VisitEndReasons")
    fun clearVisitEndReasonsTable()

    @Query("SELECT * FROM VisitEndReasons")
    fun getAll(): Flow<List<VisitEndReasonsEntity>>
}
