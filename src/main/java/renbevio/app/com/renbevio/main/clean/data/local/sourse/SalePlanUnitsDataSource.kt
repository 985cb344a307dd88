/*
 * Lets callers use SalePlanUnitsDao through this class, which hands each insert, update, delete
 * and clear call straight to the wrapped dao. It adds no checks or state of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity

class SalePlanUnitsDataSource(private val dao: SalePlanUnitsDao) : SalePlanUnitsDao {
    override fun insert(entity: SalePlanUnitsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<SalePlanUnitsEntity>) {
        dao.insert(entity)
    }

    override fun update(entity: SalePlanUnitsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<SalePlanUnitsEntity>) {
        dao.update(entity)
    }

    override fun delete(entity: SalePlanUnitsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<SalePlanUnitsEntity>) {
        dao.delete(entity)
    }

    /**
     * Removes every row through the DAO, with no filter applied here.
     */
    override fun clearTable() {
        dao.clearTable()
    }

    /**
     * Forwards the list as is; how conflicting rows are handled depends on the DAO's insert rule.
     */
    override fun insertListIgnore(entity: List<SalePlanUnitsEntity>) {
        dao.insertListIgnore(entity)
    }
}
