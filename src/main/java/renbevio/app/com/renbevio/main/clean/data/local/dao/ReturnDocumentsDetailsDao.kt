/*
 * Manages return document lines, which link to their parent through ReturnDocID. It can clear the
 * table, observe all rows, and purge lines whose documents match a sale-point and date filter.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity

/**
 * Data access for ReturnDocumentsDetails; Room generates ReturnDocumentsDetailsDao_Impl from these declarations.
 */
@Dao
interface ReturnDocumentsDetailsDao : BaseDao<ReturnDocumentsDetailsEntity> {
    @Query("DELETE FROM ReturnDocumentsDetails")
    fun clearTable()

    @Query("SELECT * FROM ReturnDocumentsDetails")
    fun loadData(): LiveData<List<ReturnDocumentsDetailsEntity>>

    /**
     * Uses the same Twins and date filter as ReturnDocumentsDao.deleteBySalePointsIds, so it must
     * run before that method removes the parent documents the subquery relies on.
     */
    @Query("DELETE FROM ReturnDocumentsDetails\n            WHERE ReturnDocID IN (SELECT id FROM ReturnDocuments\n            WHERE CreateDate < :sqlDayEnd AND TwinID IN (SELECT id FROM Twins WHERE TTExtID IN (:salePointsIds)))")
    fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)
}
