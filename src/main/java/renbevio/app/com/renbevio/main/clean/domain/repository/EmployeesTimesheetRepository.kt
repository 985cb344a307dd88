package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity

interface EmployeesTimesheetRepository {
    /**
     * The return type is non-null, so callers do no null check on the result here.
     */
    fun findTodayInTable(): EmployeesTimesheetEntity
    fun insertResponseList(list: List<EmployeesTimesheetEntity>)
    suspend fun clearTable()
}
