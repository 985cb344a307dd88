/*
 * Exposes every DocumentAttributeValuesDao operation by forwarding it to the wrapped dao: the
 * plain insert, update and delete overloads, deletions by document or paired order id, and lookups
 * by document or visit. Each query returns the dao's list directly, and the non-null return types
 * mean an empty result comes back as an empty list. The class holds no state and can stand in
 * wherever the dao it wraps is expected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues

class DocumentAttributeValuesDataSource(private val dao: DocumentAttributeValuesDao) :
    DocumentAttributeValuesDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: DocumentAttributeValues) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DocumentAttributeValues>) {
        dao.delete(entity)
    }

    override fun insert(entity: DocumentAttributeValues) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DocumentAttributeValues>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DocumentAttributeValues>) {
        return dao.insertListIgnore(entity)
    }

    override fun loadAll(): List<DocumentAttributeValues> {
        return dao.loadAll()
    }

    override fun deleteByPairedPromo(pairedOrderId: String) {
        dao.deleteByPairedPromo(pairedOrderId)
    }

    override fun deleteByDocID(id: String) {
        dao.deleteByDocID(id)
    }

    override fun loadByDocId(docId: String): List<DocumentAttributeValues> {
        return dao.loadByDocId(docId)
    }

    /**
     * Returns DocumentAttributeValuesShortDto rows rather than full entities; that shape comes
     * from the dao, not from any mapping here.
     */
    override fun getDocumentAttributesById(documentId: String): List<DocumentAttributeValuesShortDto> {
        return dao.getDocumentAttributesById(documentId)
    }

    /**
     * The three not-sent loaders each take one visit id and differ only in which dao query they
     * call.
     */
    override fun loadNotSendPaymentAttributes(visitID: String): List<DocumentAttributeValues> {
        return dao.loadNotSendPaymentAttributes(visitID)
    }

    override fun loadNotSendReturnAttributes(visitID: String): List<DocumentAttributeValues> {
        return dao.loadNotSendReturnAttributes(visitID)
    }

    override fun loadNotSendOrderAttributes(visitID: String): List<DocumentAttributeValues> {
        return dao.loadNotSendOrderAttributes(visitID)
    }

    /**
     * Takes a ready-built SupportSQLiteQuery, so the caller composes the SQL and its bound
     * arguments; this method only passes the query object on.
     */
    override fun loadNotSendOrderAttributesByMinOrderValue(query: SupportSQLiteQuery): List<DocumentAttributeValues> {
        return dao.loadNotSendOrderAttributesByMinOrderValue(query)
    }

    override fun update(entity: DocumentAttributeValues) {
        dao.update(entity)
    }

    override fun update(entity: List<DocumentAttributeValues>) {
        dao.update(entity)
    }
}
