package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity

@Dao
interface PointsOfSaleManufacturersDao : BaseDao<PointsOfSaleManufacturersEntity> {
    @Query("DELETE FROM sale_points_of_sale_manufacturers_time_limits")
    fun clearTable()

    /**
     * Removes time limits only for the listed points. An empty list deletes nothing.
     */
    @Query("DELETE FROM sale_points_of_sale_manufacturers_time_limits where pointOfSaleId in (:pontIds) ")
    fun clearTableByIds(pontIds: List<String>)

    /**
     * Selects only the four columns that ManufacturerTimeLimitDto is filled from.
     */
    @Query("SELECT manufacturerId, manufacturerName, availableFrom, availableTo FROM sale_points_of_sale_manufacturers_time_limits Where pointOfSaleId = :salePointExtId")
    fun getManufacturerTimeLimitsBySalePointExtId(salePointExtId: String): List<ManufacturerTimeLimitDto>


    /**
     * Caller-built SQL. Room reads each row's first column as a String.
     */
    @RawQuery
    fun getListForFilteredFiled(query: SupportSQLiteQuery): List<String>
}
