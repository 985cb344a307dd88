/*
 * Lets callers use ReturnReasonsDao through this class, which forwards every operation to the
 * wrapped dao with the same arguments. It keeps no state apart from that reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity

class ReturnReasonsDataSource( private val dao: ReturnReasonsDao ) : ReturnReasonsDao {

    override fun insert(entity: ReturnReasonsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<ReturnReasonsEntity>) {
        dao.insert(entity)
    }

    override fun update(entity: ReturnReasonsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<ReturnReasonsEntity>) {
        dao.update(entity)
    }

    override fun delete(entity: ReturnReasonsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<ReturnReasonsEntity>) {
        dao.delete(entity)
    }

    /**
     * Wipes the whole table by delegating to the DAO. Nothing here guards the call, so callers
     * decide when it runs.
     */
    override
    fun clearTable() {
        dao.clearTable()
    }

    /**
     * Passes the list on untouched; the DAO decides how rows that already exist are treated.
     */
    override fun insertListIgnore(entity: List<ReturnReasonsEntity>) {
        dao.insertListIgnore(entity)
    }
}
