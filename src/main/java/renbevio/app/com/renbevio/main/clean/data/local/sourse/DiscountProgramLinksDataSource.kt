/*
 * Forwards each DiscountProgramLinksDao call to the wrapped dao, so callers can hold this class
 * anywhere that interface is expected. Results, including exceptions, pass straight back, and
 * nothing is cached or reordered.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable

class DiscountProgramLinksDataSource(private val dao: DiscountProgramLinksDao) :
    DiscountProgramLinksDao {
    /**
     * Suspends, so callers need a coroutine; the insert, update and delete overloads are ordinary
     * calls that finish before returning.
     */
    override suspend fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: DiscountProgramLinksTable) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DiscountProgramLinksTable>) {
        dao.delete(entity)
    }

    override fun insert(entity: DiscountProgramLinksTable) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DiscountProgramLinksTable>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DiscountProgramLinksTable>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: DiscountProgramLinksTable) {
        dao.update(entity)
    }

    override fun update(entity: List<DiscountProgramLinksTable>) {
        dao.update(entity)
    }
}
