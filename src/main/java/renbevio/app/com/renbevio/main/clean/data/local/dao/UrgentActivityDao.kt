/*
 * Holds urgent activity rows: clear all, read all or only those with isNew = 1, or observe the
 * table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity

@Dao
interface UrgentActivityDao: BaseDao<UrgentActivityEntity> {

    @Query("DELETE FROM UrgentActivity")
    fun clearOldActivities()

    @Query("SELECT * FROM UrgentActivity")
    fun getUrgentAll(): List<UrgentActivityEntity>

    @Query("SELECT * FROM UrgentActivity WHERE isNew = 1")
    fun getNewUrgentActivities(): List<UrgentActivityEntity>

    /**
     * LiveData ordered by id descending, so the highest id comes first, re-emitted by Room when
     * the table changes.
     */
    @Query("SELECT * FROM UrgentActivity ORDER BY id DESC")
    fun loadData(): LiveData<List<UrgentActivityEntity>>
}
