/*
 * Delegates every OrderHeaderDao call to the wrapped dao. Reads come in three kinds: Flow streams
 * of headers, plain counts and lookups by id or twin id, and methods that run a SupportSQLiteQuery
 * the caller builds. Writes delete, insert or change the status of headers. Nothing here joins
 * calls into a transaction, so a caller that needs several steps to happen together must arrange
 * that itself.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import kotlinx.coroutines.flow.Flow

class OrderHeadersDataSource(private val dao: OrderHeaderDao): OrderHeaderDao {
    override fun deleteById(orderHeaderId: String) {
        return dao.deleteById(orderHeaderId)
    }

    /**
     * sqlDayEnd is passed on as the caller formatted it; this class neither parses nor checks it,
     * and an empty twinIDs list reaches the dao without any guard here.
     */
    override fun deleteOldNotDraftByTwinIds(twinIDs: List<String>, sqlDayEnd: String) {
        return dao.deleteOldNotDraftByTwinIds(twinIDs, sqlDayEnd)
    }

    override fun getAll(): Flow<List<OrderHeaderEntity>> {
        return dao.getAll()
    }

    override fun getById(id: String): Flow<OrderHeaderEntity> {
        return dao.getById(id)
    }

    /**
     * The query object, with its SQL and bound arguments, is built by the caller; the name says
     * what it should count, but the result is whatever that query returns.
     */
    override fun getCountOrdersAboveMinAmount(query: SupportSQLiteQuery): Int {
       return dao.getCountOrdersAboveMinAmount(query)
    }

    override fun getNotSentBelowMinAmountOrdersCount(query: SupportSQLiteQuery): Int {
        return dao.getNotSentBelowMinAmountOrdersCount(query)
    }

    override fun getOrdersAmountByPointOfSaleExtId(query: SupportSQLiteQuery): Double {
        return dao.getOrdersAmountByPointOfSaleExtId(query)
    }

    override fun getOverBudgetActivityNamesByDocumentId(query: SupportSQLiteQuery): List<String> {
        return dao.getOverBudgetActivityNamesByDocumentId(query)
    }

    /**
     * Null when twinId has no document; the dao's result reaches the caller without any null check
     * here.
     */
    override fun getPaymentFormFromLastDocument(twinId: String): String? {
        return dao.getPaymentFormFromLastDocument(twinId)
    }

    override fun getSendDocsIds(): List<String> {
        return dao.getSendDocsIds()
    }

    /**
     * Declared nullable; the value is returned unchecked, so callers must handle null.
     */
    override fun getWarehouseFromLastDocument(twinId: String): String? {
        return dao.getWarehouseFromLastDocument(twinId)
    }

    /**
     * The Long returned is the dao's, passed through untouched.
     */
    override fun insert(entity: OrderHeaderEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<OrderHeaderEntity>) {
        return dao.insertList(list)
    }

    override fun loadDraftOrderCount(): Int {
        return dao.loadDraftOrderCount()
    }

    override fun loadDraftOrderCountByVisit(ttExtId: String): Int {
        return dao.loadDraftOrderCountByVisit(ttExtId)
    }

    override fun updateDraftStatusByPointAndNotSent(ttExtId: String) {
        return dao.updateDraftStatusByPointAndNotSent(ttExtId)
    }

    override fun updateDraftStatusByPointAndNotSentAndSKU(ttExtId: String) {
        return dao.updateDraftStatusByPointAndNotSentAndSKU(ttExtId)
    }

    override fun updateStatusByHeader(orderHeaderId: String, extStatus: String) {
        return dao.updateStatusByHeader(orderHeaderId, extStatus)
    }
}
