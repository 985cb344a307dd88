/*
 * Delegates every DocOrderPromoDao call, including the promo queries and the filtered delete, to
 * the wrapped dao and returns its results as they come back. Unlike the discount-program sources,
 * clearTable here is not a suspend function, so each method is a plain call that runs on the
 * caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity

class DocOrderPromoDataSource(private val dao: DocOrderPromoDao) : DocOrderPromoDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: DocOrderPromoEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DocOrderPromoEntity>) {
        dao.delete(entity)
    }

    override fun insert(entity: DocOrderPromoEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DocOrderPromoEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DocOrderPromoEntity>) {
        return dao.insertListIgnore(entity)
    }

    override fun loadData(): List<DocOrderPromoEntity> {
        return dao.loadData()
    }

    /**
     * Both the id list and the day-end string are passed through untouched; their format is
     * whatever the dao's query expects.
     */
    override fun deleteOldNotDraftByTwinIds(twinIDs: List<String>, sqlDayEnd: String) {
        return dao.deleteOldNotDraftByTwinIds(twinIDs, sqlDayEnd)
    }

    override fun loadPromoByOrderItemId(orderItemId: String): List<DocOrderPromoEntity> {
        return dao.loadPromoByOrderItemId(orderItemId)
    }

    override fun update(entity: DocOrderPromoEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<DocOrderPromoEntity>) {
        dao.update(entity)
    }
}
