/*
 * Stands in for a DiscountProgramChannelSalesDao by implementing the same interface and forwarding
 * every call, with its arguments unchanged, to the dao passed to the constructor. It keeps no
 * state besides that reference and adds no checks, so empty lists, duplicates and failures are
 * handled, or thrown, exactly as the wrapped dao handles them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity

class DiscountProgramChannelSalesDataSource(private val dao: DiscountProgramChannelSalesDao) :
    DiscountProgramChannelSalesDao {
    /**
     * Only this method suspends, so it must be called from a coroutine; the rest run on the
     * caller's thread.
     */
    override suspend fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: DiscountProgramChannelSalesEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DiscountProgramChannelSalesEntity>) {
        dao.delete(entity)
    }

    override fun insert(entity: DiscountProgramChannelSalesEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DiscountProgramChannelSalesEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DiscountProgramChannelSalesEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: DiscountProgramChannelSalesEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<DiscountProgramChannelSalesEntity>) {
        dao.update(entity)
    }
}
