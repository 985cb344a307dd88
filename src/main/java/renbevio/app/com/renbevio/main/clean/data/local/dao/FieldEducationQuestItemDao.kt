/*
 * Adds to BaseDao one blocking statement that empties FieldEducationQuestItems, the table this
 * DAO's entity rows live in.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity

@Dao
interface FieldEducationQuestItemDao : BaseDao<EducationQuestItemEntity> {
    @Query("DELETE FROM FieldEducationQuestItems")
    fun clearTable()
}
