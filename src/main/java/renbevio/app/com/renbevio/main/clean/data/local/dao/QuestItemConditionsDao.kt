/*
 * Stores links between a master questItemId and a slaveQuestItemId, scoped to a point by tTExtID.
 * Callers insert or wipe rows, rename either side of a link, delete every link that touches an
 * item, and read links from the master side, the slave side or for several masters at once. Every
 * filtered query also matches tTExtID, so the same pair under another point is left alone.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity

/**
 * Data access for QuestItemConditions; Room generates QuestItemConditionsDao_Impl from these declarations.
 */
@Dao
interface QuestItemConditionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(conditions: List<QuestItemConditionsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(condition: QuestItemConditionsEntity)

    @Query("DELETE FROM QuestItemConditions")
    fun clearTable()

    /**
     * The parentheses keep the tTExtID test applying to both sides of the OR. A null ttExtId
     * compares tTExtID = NULL, which is never true, so nothing is deleted.
     */
    @Query("DELETE FROM QuestItemConditions \n            WHERE (questItemId = :questItemId OR slaveQuestItemId = :questItemId)\n                AND tTExtID = :ttExtId ")
    fun deleteByMasterOrSlaveQuestItemId(questItemId: String?, ttExtId: String?)

    /**
     * Only the row with exactly this master, slave and point is rewritten; renaming master "A" to
     * "B" for slave "S" leaves A's links to other slaves unchanged.
     */
    @Query("UPDATE QuestItemConditions SET questItemId = :newQuestItemId \n            WHERE questItemId = :oldQuestItemId AND slaveQuestItemId = :slaveQuestItemId\n                AND tTExtID = :ttExtId ")
    fun updateConditionQuestItemId(newQuestItemId: String?, oldQuestItemId: String?, slaveQuestItemId: String?, ttExtId: String?)

    @Query("UPDATE QuestItemConditions SET slaveQuestItemId = :newSlaveQuestItemId \n            WHERE questItemId = :questItemId AND slaveQuestItemId = :oldSlaveQuestItemId \n                AND tTExtID = :ttExtId ")
    fun updateConditionSlaveQuestItemId(newSlaveQuestItemId: String?, oldSlaveQuestItemId: String?, questItemId: String?, ttExtId: String?)

    @Query("SELECT * FROM QuestItemConditions WHERE questItemId = :questItemId\n            AND tTExtID = :ttExtId ")
    fun getConditionsByQuestItemId(questItemId: String?, ttExtId: String?): List<QuestItemConditionsEntity>

    @Query("SELECT * FROM QuestItemConditions WHERE tTExtID = :ttExtId AND questItemId IN (:questItemIds)")
    fun getConditionsByQuestItemIds(questItemIds: List<String>, ttExtId: String?): List<QuestItemConditionsEntity>

    @Query("SELECT * FROM QuestItemConditions WHERE slaveQuestItemId = :slaveQuestItemId\n            AND tTExtID = :ttExtId ")
    fun getConditionsBySlaveQuestItemId(slaveQuestItemId: String?, ttExtId: String?): List<QuestItemConditionsEntity>

    /**
     * Removes every condition row for the listed points at once, regardless of which items they
     * link.
     */
    @Query("DELETE FROM QuestItemConditions WHERE tTExtID IN (:pointIds)")
    fun clearByPointIds(pointIds: List<String>)
}
