/*
 * Implements AssignmentTypesDao by passing every call unchanged to the wrapped dao. getAll returns
 * the dao's Flow as it is.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity
import kotlinx.coroutines.flow.Flow

class AssignmentTypesDataSource(private val dao: AssignmentTypesDao) : AssignmentTypesDao {

    override fun clearAssignmentTypesTable() {
        dao.clearAssignmentTypesTable()
    }

    override fun getAll(): Flow<List<AssignmentTypesEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: AssignmentTypesEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<AssignmentTypesEntity>) {
        dao.insertList(list)
    }
}
