/*
 * Keeps remnant documents. Inserts replace on a key clash, reads are a whole-table stream ordered
 * by ID or a per-id stream, counts cover unsent drafts overall or per TtExtId, and a purge removes
 * older documents for chosen sale points. The purge leaves RemnantDocumentsDetails untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity

/**
 * Data access for RemnantDocuments; Room generates RemnantDocumentsDao_Impl from these declarations.
 */
@Dao
interface RemnantDocumentsDao {
    /**
     * Returns the rowid SQLite gives the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RemnantDocumentsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<RemnantDocumentsEntity>)

    @Query("DELETE FROM RemnantDocuments")
    fun clearRemnantDocumentsDetails()

    @Query("SELECT * FROM RemnantDocuments ORDER BY ID")
    fun getAll(): Flow<List<RemnantDocumentsEntity>>

    @Query("SELECT * FROM RemnantDocuments WHERE id = :id")
    fun getById(id: String?): Flow<RemnantDocumentsEntity>

    /**
     * A blocking count of rows with isDraft = 1 and Sent = 0; it returns 0 when no row qualifies.
     */
    @Query("SELECT COUNT(id) FROM RemnantDocuments WHERE isDraft = 1 AND Sent = 0")
    fun loadDraftDocCount(): Int

    @Query("SELECT COUNT(id) FROM RemnantDocuments WHERE isDraft = 1 AND Sent = 0 AND TtExtId = :ttExtId")
    fun loadDraftDocCountByVisitId(ttExtId: String?): Int

    /**
     * sqlDayEnd is a String, so the < comparison orders dates only if both sides use one sortable
     * format. An empty salePointsIds list deletes nothing.
     */
    @Query("DELETE FROM RemnantDocuments \n            WHERE CreateDate < :sqlDayEnd AND TtExtId IN (:salePointsIds)")
    fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String?)
}
