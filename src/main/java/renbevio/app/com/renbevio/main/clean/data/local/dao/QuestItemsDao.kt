/*
 * Declares access to QuestItems: replacing inserts, a full wipe, updates to the link-visibility
 * and obligatory flags, and Flow reads of all items ordered by iD or of a single item.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity

/**
 * Data access for QuestItems; Room generates QuestItemsDao_Impl from these declarations.
 */
@Dao
interface QuestItemsDao {
    /**
     * Returns the SQLite rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(questItem: QuestItemsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(questItem: List<QuestItemsEntity>)

    @Query("DELETE FROM QuestItems")
    fun clearPointsOfSaleTable()

    /**
     * A row is updated only when its ID matches and it applies to the current point or channel, or
     * has both scope columns empty, or both NULL. A row with tTExtID '' and channelSaleID ''
     * matches any current values, while a row with tTExtID NULL and channelSaleID 'X' matches only
     * when currentChannel is 'X'.
     */
    @Query("UPDATE QuestItems SET isVisibleByLinks = :isLinked, linkMasterQuestItemId = :linkId \n            WHERE ID = :id \n                AND ((tTExtID = :currentTtExtId OR channelSaleID = :currentChannel)\n                        OR (tTExtID = '' AND channelSaleID = '') \n                        OR (tTExtID IS NULL AND channelSaleID IS NULL))")
    fun updateLinkVisibilityById(id: String?, linkId: String?, currentTtExtId: String?, currentChannel: String?, isLinked: Int)

    @Query("UPDATE QuestItems SET isVisibleByLinks = :isLinked  WHERE tTExtID = :id")
    fun updateLinkVisibilityByPointOfSaleId(id: String?, isLinked: Int)

    /**
     * Uses the same scope test as updateLinkVisibilityById.
     */
    @Query("UPDATE QuestItems SET obligatoryFlag = :newObligatoryFlag \n            WHERE ID = :id\n                AND ((tTExtID = :currentTtExtId OR channelSaleID = :currentChannel)\n                        OR (tTExtID = '' AND channelSaleID = '') \n                        OR (tTExtID IS NULL AND channelSaleID IS NULL))")
    fun updateObligatory(id: String?, currentTtExtId: String?, currentChannel: String?, newObligatoryFlag: Int)

    @Query("SELECT * FROM QuestItems ORDER BY iD")
    fun getAll(): Flow<List<QuestItemsEntity>>

    @Query("SELECT * FROM QuestItems WHERE iD = :id")
    fun getById(id: String?): Flow<QuestItemsEntity>
}
