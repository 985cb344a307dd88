/*
 * Manages return documents. It can clear the table, set one document's extStatus, observe all
 * rows, list the ids already marked sent, and purge older documents reached through Twins for
 * given sale points. Inserts, updates and deletes of rows come from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsEntity

/**
 * Data access for ReturnDocuments; Room generates ReturnDocumentsDao_Impl from these declarations.
 */
@Dao
interface ReturnDocumentsDao : BaseDao<ReturnDocumentsEntity> {
    @Query("DELETE FROM ReturnDocuments")
    fun clearTable()

    /**
     * A docId with no matching row changes nothing and raises no error.
     */
    @Query("UPDATE ReturnDocuments SET extStatus = :extStatus WHERE id = :docId")
    fun updateStatusByDocId(docId: String?, extStatus: String?)

    @Query("SELECT * FROM ReturnDocuments")
    fun loadData(): LiveData<List<ReturnDocumentsEntity>>

    /**
     * Blocking read of the ids whose Sent flag is 1.
     */
    @Query("SELECT id FROM ReturnDocuments WHERE Sent = 1")
    fun getSendDocsIds(): List<String>

    /**
     * Sale points are reached through Twins. A document goes when its TwinID is the id of a Twins
     * row whose TTExtID is in the list, and its CreateDate is before sqlDayEnd.
     */
    @Query("DELETE FROM ReturnDocuments \n            WHERE CreateDate < :sqlDayEnd AND TwinID IN (SELECT id FROM Twins WHERE TTExtID IN (:salePointsIds))")
    fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String?)
}
