/*
 * Declares the Room operations on the RemnantDocumentsDetails table: inserts that replace
 * conflicting rows, a full clear, Flow readers that emit again when the table changes, and a
 * delete selected through RemnantDocuments.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity

/**
 * Data access for RemnantDocumentsDetails; Room generates RemnantDocumentsDetailsDao_Impl from these declarations.
 */
@Dao
interface RemnantDocumentsDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RemnantDocumentsDetailsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<RemnantDocumentsDetailsEntity>)

    @Query("DELETE FROM RemnantDocumentsDetails")
    fun clearRemnantDocumentsDetails()

    @Query("SELECT * FROM RemnantDocumentsDetails ORDER BY RemnantDocID")
    fun getAll(): Flow<List<RemnantDocumentsDetailsEntity>>

    /**
     * Emits the first matching row, or null when none matches or docId is null.
     */
    @Query("SELECT * FROM RemnantDocumentsDetails WHERE RemnantDocID = :docId")
    fun getByDocId(docId: String?): Flow<RemnantDocumentsDetailsEntity?>

    @Query("SELECT * FROM RemnantDocumentsDetails WHERE ProductId = :productIdId")
    fun getByProductId(productIdId: String?): Flow<RemnantDocumentsDetailsEntity?>

    /**
     * Removes details of RemnantDocuments rows with CreateDate before sqlDayEnd and TTExtID in
     * salePointsIds; a null sqlDayEnd makes the comparison unknown, so nothing is deleted.
     */
    @Query("DELETE FROM RemnantDocumentsDetails\n            WHERE RemnantDocID IN (SELECT id FROM RemnantDocuments\n            WHERE CreateDate < :sqlDayEnd AND TTExtID IN (:salePointsIds))")
    fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String?)
}
