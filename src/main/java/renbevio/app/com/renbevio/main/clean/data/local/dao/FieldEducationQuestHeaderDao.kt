/*
 * Adds to BaseDao one blocking statement that deletes every FieldEducationQuestHeader row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationQuestHeaderEntity

@Dao
interface FieldEducationQuestHeaderDao : BaseDao<FieldEducationQuestHeaderEntity> {
    @Query("DELETE FROM FieldEducationQuestHeader")
    fun clearTable()
}
