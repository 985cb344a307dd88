/*
 * Lets callers use SalesDocumentItemsDao through this class, which passes every call to the
 * wrapped dao. Beyond the usual write operations, it exposes two read queries that turn document
 * lines into DTOs, one for receipt products and one for spreadsheet export. It also offers a
 * delete that is limited to given point ids. It holds no state besides the dao reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity

class SalesDocumentItemsDataSource(private val dao: SalesDocumentItemsDao) :
    SalesDocumentItemsDao {

    override fun insert(entity: SalesDocumentItemsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<SalesDocumentItemsEntity>) {
        dao.insert(entity)
    }

    override fun update(entity: SalesDocumentItemsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<SalesDocumentItemsEntity>) {
        dao.update(entity)
    }

    override
    /**
     * Takes a document external id and returns its items as DTOs for the receipt. Which columns
     * are included depends on the DAO query.
     */
    fun getDocReceiptProducts(extId: String): List<SalesDocumentItemsVansellingDto> {
        return dao.getDocReceiptProducts(extId)
    }

    /**
     * Looks up items by document id and maps them to export DTOs; an id with no items yields
     * whatever the DAO returns.
     */
    override fun getOrderItemsToXlsByDocId(docId: String): List<TempOrderItemsXlsDto> {
        return dao.getOrderItemsToXlsByDocId(docId)
    }

    override fun delete(entity: SalesDocumentItemsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<SalesDocumentItemsEntity>) {
        dao.delete(entity)
    }

    override
    fun clearTable() {
        dao.clearTable()
    }

    override
    /**
     * Unlike clearTable, this removes only the rows linked to the listed point ids; the list is
     * passed through without checks.
     */
    fun clearTableByPointIds(pointIds: List<String>) {
        dao.clearTableByPointIds(pointIds)
    }

    /**
     * Forwards the list unchanged; how duplicates are treated depends on the DAO's insert
     * strategy.
     */
    override fun insertListIgnore(entity: List<SalesDocumentItemsEntity>) {
        dao.insertListIgnore(entity)
    }
}
