package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EmployeesTimesheetDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRepository

class EmployeesTimesheetRepositoryImpl(private val dataSource: EmployeesTimesheetDataSource): EmployeesTimesheetRepository{
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Synchronous. It runs on the caller's thread and returns the data source's entity
     * unchanged, null when today has no row.
     */
    override fun findTodayInTable(): EmployeesTimesheetEntity? {
       return dataSource.findTodayInTable()
    }

    override fun insertResponseList(list: List<EmployeesTimesheetEntity>) {
        dataSource.insert(list)
    }
}
