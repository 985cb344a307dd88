package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues

@Dao
interface DocumentAttributeValuesDao : BaseDao<DocumentAttributeValues> {
    /**
     * Room maps the selected columns onto the short DTO and ignores columns it has no field for.
     */
    @Query("SELECT * FROM DocumentAttributeValues WHERE documentId=:documentId")
    fun getDocumentAttributesById(documentId: String): List<DocumentAttributeValuesShortDto>

    @Query("SELECT * FROM DocumentAttributeValues WHERE documentId=:docId")
    fun loadByDocId(docId: String): List<DocumentAttributeValues>

    @Query("DELETE FROM DocumentAttributeValues")
    fun clearTable()

    /**
     * This and the next two queries differ only in typeDoc (1, 2, 3). Each returns the unsent
     * attribute values of that document type for one visit.
     */
    @Query("SELECT a.*  FROM DocumentAttributeValues a, OrderHeaders h  WHERE a.documentId = h.ID AND h.VisitID = :visitID  AND h.Sent = 0 ")
    fun loadNotSendOrderAttributes(visitID: String): List<DocumentAttributeValues>

    @Query("SELECT a.*  FROM DocumentAttributeValues a, ReturnDocuments h  WHERE a.documentId = h.id AND h.VisitID = :visitID  AND h.Sent = 0")
    fun loadNotSendReturnAttributes(visitID: String): List<DocumentAttributeValues>

    @Query("SELECT a.*  FROM DocumentAttributeValues a, Payments h  WHERE a.documentId = h.id AND h.visitId = :visitID AND h.sent = 0")
    fun loadNotSendPaymentAttributes(visitID: String): List<DocumentAttributeValues>

    @Query("SELECT * FROM DocumentAttributeValues")
    fun loadAll(): List<DocumentAttributeValues>

    @RawQuery
    fun loadNotSendOrderAttributesByMinOrderValue(query: SupportSQLiteQuery): List<DocumentAttributeValues>

    @Query("DELETE FROM DocumentAttributeValues WHERE documentId = :id")
    fun deleteByDocID(id: String)

    /**
     * Deletes values of every document whose handAddID equals pairedOrderId; the DocHeader rows
     * themselves remain.
     */
    @Query("""
        DELETE FROM DocumentAttributeValues 
        WHERE documentId IN (
            SELECT ID 
            FROM OrderHeaders
            WHERE pairedPromoOrderId = :pairedOrderId
        )
    """)
    fun deleteByPairedPromo(pairedOrderId: String)

}
