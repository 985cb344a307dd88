/*
 * Delegates each EmployeesDao call to the wrapped dao; getAll hands back the dao's Flow untouched,
 * while the clear and insert methods are plain calls that complete before returning.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity
import kotlinx.coroutines.flow.Flow

class EmployeesDataSource(private val dao: EmployeesDao) : EmployeesDao {
    override fun clearEmployeesTable() {
        dao.clearEmployeesTable()
    }

    override fun getAll(): Flow<List<EmployeesEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: EmployeesEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<EmployeesEntity>) {
        dao.insertList(list)
    }
}
