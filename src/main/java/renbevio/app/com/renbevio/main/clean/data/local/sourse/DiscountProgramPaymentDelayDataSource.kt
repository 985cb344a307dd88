/*
 * Implements DiscountProgramPaymentDelayDao by delegating each call unchanged to the wrapped dao,
 * adding no validation, caching or threading of its own. Any error from the dao propagates
 * straight to the caller.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable

class DiscountProgramPaymentDelayDataSource(private val dao: DiscountProgramPaymentDelayDao) :
    DiscountProgramPaymentDelayDao {
    override suspend fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: DiscountProgramPaymentDelayTable) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DiscountProgramPaymentDelayTable>) {
        dao.delete(entity)
    }

    override fun insert(entity: DiscountProgramPaymentDelayTable) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DiscountProgramPaymentDelayTable>) {
        dao.insert(entity)
    }

    /**
     * Kept apart from insert(List): callers pick the behaviour by method name, and the wrapped dao
     * decides how existing rows are treated.
     */
    override fun insertListIgnore(entity: List<DiscountProgramPaymentDelayTable>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: DiscountProgramPaymentDelayTable) {
        dao.update(entity)
    }

    override fun update(entity: List<DiscountProgramPaymentDelayTable>) {
        dao.update(entity)
    }
}
