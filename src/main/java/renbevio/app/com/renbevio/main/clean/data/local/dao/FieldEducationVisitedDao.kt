/*
 * Removes FieldEducationVisited rows. clearTable empties the table, while deleteVisit removes one
 * visit's rows for a single checked employee and leaves that visit's rows for other employees in
 * place.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitedEntity

@Dao
interface FieldEducationVisitedDao : BaseDao<FieldEducationVisitedEntity> {
    @Query("DELETE FROM FieldEducationVisited")
    fun clearTable()

    /**
     * Both conditions must match; checkedEmployeeId is compared with the checkedEmployeeId column.
     */
    @Query("DELETE FROM FieldEducationVisited WHERE visitId = :visitId AND checkedEmployeeId = :checkedEmployeeId")
    fun deleteVisit(visitId: String, checkedEmployeeId: String)
}
