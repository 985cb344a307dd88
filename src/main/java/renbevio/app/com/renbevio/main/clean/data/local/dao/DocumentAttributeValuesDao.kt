/*
 * Reads and deletes values of document attributes. Values link to documents through docHeaderUid
 * and to their definitions in DocumentAttributes. The unsent loaders join DocHeader to pick a
 * visit's unsent documents of one typeDoc, and a raw query lets callers supply their own filter.
 */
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
     * Each value with its attribute's name and answer format, taken from DocumentAttributes.
     */
    @Query("SELECT a.mobileName AS name, v.value, a.answerFormatId FROM DocumentAttributeValues v, DocumentAttributes a WHERE v.documentAttrId = a.id AND v.documentId=:documentId")
    fun getDocumentAttributesById(documentId: String): List<DocumentAttributeValuesShortDto>

    /**
     * Matches on docHeaderUid, the same key that the DocHeader joins use.
     */
    @Query("SELECT * FROM DocumentAttributeValues WHERE docHeaderUid=:docId")
    fun loadByDocId(docId: String): List<DocumentAttributeValues>

    @Query("DELETE FROM DocumentAttributeValues")
    fun clearTable()

    /**
     * The typeDoc value, 1 here and 2 and 3 in the next two loaders, is the only difference
     * between the three queries.
     */
    @Query("SELECT a.*  FROM DocumentAttributeValues a, DocHeader h  WHERE a.docHeaderUid = h.uid AND h.visitPlanFixId = :visitID  AND h.isSentServer = 0 AND h.typeDoc = 1 ")
    fun loadNotSendOrderAttributes(visitID: String): List<DocumentAttributeValues>

    @Query("SELECT a.*  FROM DocumentAttributeValues a, DocHeader h  WHERE a.docHeaderUid = h.uid AND h.visitPlanFixId = :visitID  AND h.isSentServer = 0 AND h.typeDoc = 2")
    fun loadNotSendReturnAttributes(visitID: String): List<DocumentAttributeValues>

    @Query("SELECT a.*  FROM DocumentAttributeValues a, DocHeader h  WHERE a.docHeaderUid = h.uid AND h.visitPlanFixId = :visitID AND h.isSentServer = 0 AND h.typeDoc = 3")
    fun loadNotSendPaymentAttributes(visitID: String): List<DocumentAttributeValues>

    @Query("SELECT * FROM DocumentAttributeValues")
    fun loadAll(): List<DocumentAttributeValues>

    /**
     * Room cannot check raw SQL at build time, so the query must return DocumentAttributeValues
     * columns.
     */
    @RawQuery
    fun loadNotSendOrderAttributesByMinOrderValue(query: SupportSQLiteQuery): List<DocumentAttributeValues>

    /**
     * Deletes by docAttributeUid; loadByDocId and the joins use docHeaderUid instead.
     */
    @Query("DELETE FROM DocumentAttributeValues WHERE docAttributeUid = :id")
    fun deleteByDocID(id: String)

    @Query("""
        DELETE FROM DocumentAttributeValues 
        WHERE docHeaderUid IN (
            SELECT uid 
            FROM DocHeader
            WHERE handAddID = :pairedOrderId
        )
    """)
    /**
     * Removes the values of every DocHeader whose handAddID equals the paired order id; the
     * headers themselves stay.
     */
    fun deleteByPairedPromo(pairedOrderId: String)

}
