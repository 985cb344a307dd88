/*
 * Delegates each LastOrderAndVisitsDao call to the wrapped dao and returns its result as is,
 * adding no logic of its own, so it can be used wherever the dao is expected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity

class LastOrderAndVisitsDataSource(
    private val dao: LastOrderAndVisitsDao
) : LastOrderAndVisitsDao {
    override fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: LastOrderAndVisitsEntity) {
        return dao.delete(entity)
    }

    override fun delete(entity: List<LastOrderAndVisitsEntity>) {
        return dao.delete(entity)
    }

    override fun insert(entity: LastOrderAndVisitsEntity) {
        return  dao.insert(entity)
    }

    override fun insert(entity: List<LastOrderAndVisitsEntity>) {
        return dao.insert(entity)
    }

    /**
     * Which conflict rule separates this from insert(List) is decided in the dao, not in this
     * wrapper.
     */
    override fun insertListIgnore(entity: List<LastOrderAndVisitsEntity>) {
        return dao.insertListIgnore(entity)
    }

    /**
     * Returns the dao's LiveData itself; observers get the table's rows as that LiveData publishes
     * them, not a snapshot taken here.
     */
    override fun loadData(): LiveData<List<LastOrderAndVisitsEntity>> {
        return dao.loadData()
    }

    override fun update(entity: LastOrderAndVisitsEntity) {
        return dao.update(entity)
    }

    override fun update(entity: List<LastOrderAndVisitsEntity>) {
        return dao.update(entity)
    }
}
