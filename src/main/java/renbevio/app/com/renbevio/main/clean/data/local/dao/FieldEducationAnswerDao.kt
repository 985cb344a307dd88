/*
 * Adds to BaseDao one blocking statement that empties the FieldEducationAnswers table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationAnswerEntity

@Dao
interface FieldEducationAnswerDao : BaseDao<FieldEducationAnswerEntity> {
    @Query("DELETE FROM FieldEducationAnswers")
    fun clearTable()
}
