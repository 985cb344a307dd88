/*
 * Implements DashboardsDao by delegating every call to the wrapped dao. It pairs standard insert,
 * update and delete operations with a LiveData stream from loadData and an Int check from hasData.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity

class DashboardsDataSource(private val dao: DashboardsDao) : DashboardsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: DashboardEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DashboardEntity>) {
        dao.delete(entity)
    }

    /**
     * The Int comes back from the dao unchanged. No conversion to Boolean happens here, so callers
     * must interpret the number themselves.
     */
    override fun hasData(): Int {
        return dao.hasData()
    }

    override fun insert(entity: DashboardEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DashboardEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DashboardEntity>) {
        dao.insertListIgnore(entity)
    }

    /**
     * The LiveData object is the one the dao returns. This class does not wrap it or hold onto it.
     */
    override fun loadData(): LiveData<List<DashboardEntity>> {
        return dao.loadData()
    }

    override fun update(entity: DashboardEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<DashboardEntity>) {
        dao.update(entity)
    }
}
