/*
 * Reads dashboards as LiveData ordered by sort, clears them, and counts them; writes come from
 * BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity

@Dao
interface DashboardsDao : BaseDao<DashboardEntity> {

    @Query("SELECT * FROM Dashboards ORDER BY sort")
    fun loadData(): LiveData<List<DashboardEntity>>

    @Query("DELETE FROM Dashboards")
    fun clearTable()

    /**
     * Returns the row count, so 0 means the table is empty.
     */
    @Query("SELECT count(*) FROM Dashboards")
    fun hasData(): Int
}
