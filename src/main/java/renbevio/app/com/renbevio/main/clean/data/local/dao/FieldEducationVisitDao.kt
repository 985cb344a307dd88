/*
 * Adds to BaseDao one blocking statement that deletes every FieldEducationVisit row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitEntity

@Dao
interface FieldEducationVisitDao : BaseDao<FieldEducationVisitEntity> {
    @Query("DELETE FROM FieldEducationVisit")
    fun clearTable()
}
