/*
 * Lets callers use SalesDocumentsDao through this class, which forwards every call to the wrapped
 * dao and returns its results as given. Alongside the usual writes, it passes on a receipt query
 * for one document and a query for documents not yet sent. It keeps no state of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentReceiptDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity

class SalesDocumentsDataSource(private val dao: SalesDocumentsDao) : SalesDocumentsDao {

    override fun insert(entity: SalesDocumentsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<SalesDocumentsEntity>) {
        dao.insert(entity)
    }

    override fun update(entity: SalesDocumentsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<SalesDocumentsEntity>) {
        dao.update(entity)
    }

    override
    /**
     * The return type is not nullable, so callers expect the DAO to find a matching document for
     * the given external id.
     */
    fun getDocReceiptData(extId: String): SalesDocumentReceiptDto {
        return dao.getDocReceiptData(extId)
    }

    /**
     * Returns, as DTOs, the documents that the DAO query marks as not yet sent.
     */
    override fun getNotSentDocs(): List<SalesDocumentDto> {
        return dao.getNotSentDocs()
    }

    override
    fun delete(entity: SalesDocumentsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<SalesDocumentsEntity>) {
        dao.delete(entity)
    }

    override
    fun clearTable() {
        dao.clearTable()
    }

    override
    /**
     * Deletes only the documents for the given point ids, leaving other rows in place.
     */
    fun clearTableByPointIds(pointIds: List<String>) {
        dao.clearTableByPointIds(pointIds)
    }

    override fun insertListIgnore(entity: List<SalesDocumentsEntity>) {
        dao.insertListIgnore(entity)
    }


}
