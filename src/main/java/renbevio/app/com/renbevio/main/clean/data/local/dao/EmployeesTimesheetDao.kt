/*
 * Manages the EmployeesTimesheet table through a full delete, a LiveData view of all rows and a
 * blocking lookup of today's row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity

@Dao
interface EmployeesTimesheetDao : BaseDao<EmployeesTimesheetEntity> {
    @Query("DELETE FROM EmployeesTimesheet")
    fun clearTable()

    @Query("SELECT * FROM EmployeesTimesheet")
    fun loadData(): LiveData<List<EmployeesTimesheetEntity>>

    /**
     * date() reduces both sides to YYYY-MM-DD, with 'now' taken in UTC, so a timestamp at any time
     * today matches. Returns null when no row matches and the first row read when several do.
     */
    @Query("SELECT * FROM EmployeesTimesheet WHERE date(dayOfYear) = date('now')")
    fun findTodayInTable(): EmployeesTimesheetEntity?
}
