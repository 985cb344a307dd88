/*
 * Stores updated info per visit for a point in points_of_sale_updated_info. Reads and deletes
 * select rows by both pointOfSaleExtId and visitId, and insertUpdatedInfoList replaces any row
 * with the same key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleUpdatedInfoEntity

@Dao
interface PointsOfSaleUpdatedInfoDao {
    @Query("DELETE FROM points_of_sale_updated_info where pointOfSaleExtId = :pointOfSaleExtId and visitId = :visitId")
    fun deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String)

    @Query("SELECT * FROM points_of_sale_updated_info where pointOfSaleExtId = :pointOfSaleExtId and visitId = :visitId")
    fun getUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String): List<PointsOfSaleUpdatedInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpdatedInfoList(list: List<PointsOfSaleUpdatedInfoEntity>)
}
