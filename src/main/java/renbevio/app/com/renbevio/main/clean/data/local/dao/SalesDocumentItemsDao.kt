/*
 * Reads and deletes the item lines of sales documents. Each line is tied to its document by
 * SalesDocumentExtId and joined with product data for receipts and spreadsheet export.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity

/**
 * Lines of van-selling sales documents.
 */
@Dao
interface SalesDocumentItemsDao : BaseDao<SalesDocumentItemsEntity> {
    /**
     * The LEFT JOIN keeps lines whose ProductId has no Products row; such lines come back with a
     * null name and unitId.
     */
    @Query("SELECT p.Name AS name, sdi.Quantity AS quantity, sdi.Price AS price, p.UnitId AS unitId FROM SalesDocumentItems sdi LEFT JOIN Products p ON p.ProductId = sdi.ProductId WHERE sdi.SalesDocumentExtId = :extId")
    fun getDocReceiptProducts(extId: String): List<SalesDocumentItemsVansellingDto>

    @Query("SELECT sdi.ProductId AS ProductExtID, sd.form AS form, sdi.Price AS price, sdi.Quantity AS quantity, p.EAN AS ean, p.Name AS productName, p.fullName AS fullName FROM SalesDocumentItems sdi LEFT JOIN Products p ON p.ProductId = sdi.ProductId LEFT JOIN SalesDocuments sd ON sd.ExtId = sdi.SalesDocumentExtId WHERE sdi.SalesDocumentExtId = :docId")
    fun getOrderItemsToXlsByDocId(docId: String): List<TempOrderItemsXlsDto>

    @Query("DELETE FROM SalesDocumentItems")
    fun clearTable()

    /**
     * Only lines of sent documents for the given points are removed. The subquery reads
     * SalesDocuments, so this must run before SalesDocumentsDao.clearTableByPointIds; otherwise
     * the documents are already gone and their lines stay.
     */
    @Query("DELETE FROM SalesDocumentItems WHERE SalesDocumentExtId IN (SELECT ExtId FROM SalesDocuments WHERE TTExtId IN (:pointIds) AND sent = 1)")
    fun clearTableByPointIds(pointIds: List<String>)
}
