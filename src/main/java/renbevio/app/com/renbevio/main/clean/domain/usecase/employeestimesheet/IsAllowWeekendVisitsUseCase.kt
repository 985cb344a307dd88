/*
 * Decides whether visits are allowed today: a local setting grants them outright, and otherwise
 * today's timesheet row decides.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet

import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRepository
import renbevio.app.com.renbevio.main.services.LocalSettings

class IsAllowWeekendVisitsUseCase(
    private val repoEmployeesTimesheet: EmployeesTimesheetRepository
) {
    private fun isTodayUserCanWork(): Boolean {
        val workDay = repoEmployeesTimesheet.findTodayInTable()
        // If there is no row for today, the day counts as a workday, so visits are allowed.
        return workDay?.isWorkDay ?: true
    }

    fun isAllowWeekendVisits(): Boolean {
        return if (LocalSettings.allowWeekendVisits()) {
            true
        } else isTodayUserCanWork()
    }

}
