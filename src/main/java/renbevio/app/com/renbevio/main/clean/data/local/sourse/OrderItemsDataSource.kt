/*
 * Forwards each OrderItemsDao call to the wrapped dao and returns its result unchanged; order
 * items are read as plain lists, written as single entities or lists, and pruned by twin id and a
 * day-end string.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.OrderItemBySalePlanDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity

/**
 * do not use Flow is Dao methods
 * */
class OrderItemsDataSource(private val dao: OrderItemsDao) : OrderItemsDao {

    override fun delete(entity: OrderItemsEntity) {
        return dao.delete(entity)
    }

    override fun delete(entity: List<OrderItemsEntity>) {
        return dao.delete(entity)
    }

    /**
     * Shares its signature with OrderHeadersDataSource.deleteOldNotDraftByTwinIds, but calling one
     * does not call the other, so callers that prune both tables must call both.
     */
    override fun deleteOldNotDraftByTwinIds(twinIDs: List<String>, sqlDayEnd: String) {
        return dao.deleteOldNotDraftByTwinIds(twinIDs, sqlDayEnd)
    }

    override fun getOrderItemsToXlsByDocId(orderHeaderId: String): List<TempOrderItemsXlsDto> {
        return dao.getOrderItemsToXlsByDocId(orderHeaderId)
    }

    /**
     * The SupportSQLiteQuery is built by the caller and passed on as is; this class adds no filter
     * for today or the sale plan.
     */
    override fun getOrderItemsTodayBySalePlan(query: SupportSQLiteQuery): List<OrderItemBySalePlanDto> {
       return dao.getOrderItemsTodayBySalePlan(query)
    }

    override fun getProductExtIdsByNotSentVisits(): List<String> {
       return dao.getProductExtIdsByNotSentVisits()
    }

    override fun insert(entity: OrderItemsEntity) {
        return dao.insert(entity)
    }

    override fun insert(entity: List<OrderItemsEntity>) {
        return dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<OrderItemsEntity>) {
        return dao.insertListIgnore(entity)
    }

    override fun update(entity: OrderItemsEntity) {
        return dao.update(entity)
    }

    override fun update(entity: List<OrderItemsEntity>) {
        return dao.update(entity)
    }
}
