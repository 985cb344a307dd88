/*
 * Wraps an AssignmentDefaultNamesDao and implements the same interface, so it can be used wherever
 * that DAO is expected. Each override passes its arguments to the wrapped dao unchanged and
 * returns the dao's result. It adds no caching, checks or thread handling.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity
import kotlinx.coroutines.flow.Flow

class AssignmentDefaultNamesDataSource(private val dao: AssignmentDefaultNamesDao) : AssignmentDefaultNamesDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: AssignmentDefaultNamesEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<AssignmentDefaultNamesEntity>) {
        dao.delete(entity)
    }

    /**
     * The Flow is returned straight from the dao, so callers get the dao's own emission behaviour
     * with nothing added here.
     */
    override fun getNames(): Flow<List<String>> {
        return dao.getNames()
    }

    override fun insert(entity: AssignmentDefaultNamesEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<AssignmentDefaultNamesEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<AssignmentDefaultNamesEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: AssignmentDefaultNamesEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<AssignmentDefaultNamesEntity>) {
        dao.update(entity)
    }
}
