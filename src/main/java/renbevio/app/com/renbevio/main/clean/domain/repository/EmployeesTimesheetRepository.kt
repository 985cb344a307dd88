/*
 * Declares local timesheet storage with a single-day lookup, bulk insert and a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity

interface EmployeesTimesheetRepository {
    /**
     * Returns null when today has no row.
     */
    fun findTodayInTable(): EmployeesTimesheetEntity?
    fun insertResponseList(list: List<EmployeesTimesheetEntity>)
    suspend fun clearTable()
}
