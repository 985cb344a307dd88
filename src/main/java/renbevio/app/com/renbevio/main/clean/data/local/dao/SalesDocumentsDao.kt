/*
 * Reads and removes sales document headers: the unsent ones, one document's receipt header, and
 * the sent documents of given points.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentReceiptDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity

/**
 * Data access for SalesDocuments; Room generates SalesDocumentsDao_Impl from these declarations.
 */
@Dao
interface SalesDocumentsDao : BaseDao<SalesDocumentsEntity> {
    @Query("DELETE FROM SalesDocuments")
    fun clearTable()

    /**
     * Only documents with sent = 0 are returned; an empty list means nothing is pending.
     */
    @Query("SELECT * \n              FROM SalesDocuments sd\n              WHERE sd.sent = 0")
    fun getNotSentDocs(): List<SalesDocumentDto>

    /**
     * strftime rewrites createDate as year-month-day hours:minutes:seconds; a createDate that
     * SQLite cannot parse as a time comes back as NULL.
     */
    @Query("SELECT ExtId, code, strftime('%Y-%m-%d %H:%M:%S', createDate) AS createDate  \n        FROM SalesDocuments WHERE ExtId = :docExtId")
    fun getDocReceiptData(docExtId: String): SalesDocumentReceiptDto

    /**
     * Unsent documents of those points stay. Their item lines are cleared by the items DAO, whose
     * subquery needs these rows to still exist.
     */
    @Query("DELETE FROM SalesDocuments WHERE TTExtId IN (:ttExtIds) AND sent = 1")
    fun clearTableByPointIds(ttExtIds: List<String>)
}
