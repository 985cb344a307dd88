/*
 * Holds temporary info per visit for a point in points_of_sale_temp_info. Reads, counts and
 * deletes select rows by both pointOfSaleExtId and visitId, and insertTempInfoList replaces rows
 * that clash on key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleTempInfoEntity

@Dao
interface PointsOfSaleTempInfoDao {
    @Query("SELECT * FROM points_of_sale_temp_info where pointOfSaleExtId = :pointOfSaleExtId and visitId = :visitId")
    fun getTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String): List<PointsOfSaleTempInfoEntity>

    /**
     * Returns the number of stored rows; 0 means nothing is stored for this point and visit pair.
     */
    @Query("SELECT count(*) FROM points_of_sale_temp_info where pointOfSaleExtId = :pointOfSaleExtId and visitId = :visitId")
    fun isHasTempInfo(pointOfSaleExtId: String, visitId: String): Long

    @Query("DELETE FROM points_of_sale_temp_info where pointOfSaleExtId = :pointOfSaleExtId and visitId = :visitId")
    fun deleteTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTempInfoList(list: List<PointsOfSaleTempInfoEntity>)
}
