/*
 * Passes every DiscountProgramOrderAmountsDao operation through to the dao given at construction
 * and implements that same interface, so it can replace the dao without changes at call sites. It
 * holds only that dao reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable

class DiscountProgramOrderAmountsDataSource(private val dao: DiscountProgramOrderAmountsDao) :
    DiscountProgramOrderAmountsDao {
    override suspend fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: DiscountProgramOrderAmountTable) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DiscountProgramOrderAmountTable>) {
        dao.delete(entity)
    }

    override fun insert(entity: DiscountProgramOrderAmountTable) {
        dao.insert(entity)
    }

    /**
     * The list and single-entity overloads are chosen by the argument's static type, and each
     * reaches the matching dao overload.
     */
    override fun insert(entity: List<DiscountProgramOrderAmountTable>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DiscountProgramOrderAmountTable>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: DiscountProgramOrderAmountTable) {
        dao.update(entity)
    }

    override fun update(entity: List<DiscountProgramOrderAmountTable>) {
        dao.update(entity)
    }
}
