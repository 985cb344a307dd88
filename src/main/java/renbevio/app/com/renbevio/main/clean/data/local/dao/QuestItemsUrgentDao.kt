/*
 * Declares a full wipe of QuestItemsUrgent and a delete of the rows whose questHeaderId is in a
 * given list, alongside the operations inherited from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsUrgentEntity

/**
 * Questions of urgent activities.
 */
@Dao
interface QuestItemsUrgentDao : BaseDao<QuestItemsUrgentEntity> {
    @Query("DELETE FROM QuestItemsUrgent")
    fun clearTable()

    @Query("DELETE FROM QuestItemsUrgent WHERE questHeaderId IN (:headersIds)")
    fun clearTableQuestHeaders(headersIds: List<String>)
}
