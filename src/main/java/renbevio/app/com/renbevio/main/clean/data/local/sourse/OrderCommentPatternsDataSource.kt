/*
 * Relays every OrderCommentPatternsDao call to the wrapped dao and returns its value unchanged;
 * the class holds no state beyond the dao reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity

/**
 * do not use Flow
 * */
class OrderCommentPatternsDataSource(private val dao: OrderCommentPatternsDao): OrderCommentPatternsDao {
    override fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: OrderCommentPatternEntity) {
        return dao.delete(entity)
    }

    override fun delete(entity: List<OrderCommentPatternEntity>) {
        return dao.delete(entity)
    }

    /**
     * Returns a plain list, so the caller gets one snapshot of the patterns per call and must call
     * again to see later changes.
     */
    override fun getAll(): List<OrderCommentPatternEntity> {
        return dao.getAll()
    }

    override fun insert(entity: OrderCommentPatternEntity) {
        return dao.insert(entity)
    }

    override fun insert(entity: List<OrderCommentPatternEntity>) {
        return dao.insert(entity)
    }

    /**
     * Differs from insert(List) only in which dao method it reaches; how conflicts are handled
     * lives in the dao.
     */
    override fun insertListIgnore(entity: List<OrderCommentPatternEntity>) {
        return dao.insertListIgnore(entity)
    }

    override fun update(entity: OrderCommentPatternEntity) {
        return dao.update(entity)
    }

    override fun update(entity: List<OrderCommentPatternEntity>) {
        return dao.update(entity)
    }
}
