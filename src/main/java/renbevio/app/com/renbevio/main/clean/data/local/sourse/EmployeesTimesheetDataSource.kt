/*
 * Implements EmployeesTimesheetDao by delegation: each override hands its arguments to the wrapped
 * dao and returns its result unchanged. As a result, this class adds no state, checks or call
 * order of its own and behaves exactly like the dao it is given.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity

class EmployeesTimesheetDataSource(
    private val dao: EmployeesTimesheetDao
) : EmployeesTimesheetDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: EmployeesTimesheetEntity) = dao.delete(entity)

    override fun delete(entity: List<EmployeesTimesheetEntity>) = dao.delete(entity)

    /**
     * A null from the wrapped dao reaches the caller unchanged, so callers must handle the case
     * where nothing is found.
     */
    override fun findTodayInTable(): EmployeesTimesheetEntity? = dao.findTodayInTable()

    override fun insert(entity: EmployeesTimesheetEntity) = dao.insert(entity)

    override fun insert(entity: List<EmployeesTimesheetEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<EmployeesTimesheetEntity>) = dao.insertListIgnore(entity)

    override fun loadData(): LiveData<List<EmployeesTimesheetEntity>> = dao.loadData()

    override fun update(entity: EmployeesTimesheetEntity) = dao.update(entity)

    override fun update(entity: List<EmployeesTimesheetEntity>) = dao.update(entity)
}
