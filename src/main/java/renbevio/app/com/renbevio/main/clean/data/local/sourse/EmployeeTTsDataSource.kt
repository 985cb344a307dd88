/*
 * Implements EmployeeTTsDao by forwarding every call to the wrapped dao. The two getAll overloads
 * return the dao's Flow objects directly, so the caller collects them and receives whatever the
 * dao emits; the name and point lookups return plain lists at once.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import kotlinx.coroutines.flow.Flow

class EmployeeTTsDataSource(private val dao: EmployeeTTsDao) : EmployeeTTsDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun getAll(): Flow<List<EmployeeTTEntity>> {
        return dao.getAll()
    }

    /**
     * The query string is passed unchanged; any filtering or pattern syntax is applied by the dao.
     */
    override fun getAll(query: String): Flow<List<EmployeeTTEntity>> {
        return dao.getAll(query)
    }

    override fun getAllNames(): List<String> {
        return dao.getAllNames()
    }

    override fun getAllNamesWithFacet(excludedEmployeeId: String): List<String> {
        return dao.getAllNamesWithFacet(excludedEmployeeId)
    }

    override fun getMyPointsFacet(empId: String): List<String> {
        return dao.getMyPointsFacet(empId)
    }

    override fun getPointsByEmployeeId(employeeId: String): List<PointsOfSaleEntity> {
        return dao.getPointsByEmployeeId(employeeId)
    }

    override fun insertList(list: List<EmployeeTTEntity>) {
        dao.insertList(list)
    }
}
