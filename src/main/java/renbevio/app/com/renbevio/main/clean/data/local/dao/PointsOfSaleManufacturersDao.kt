/*
 * Keeps the links between points of sale and manufacturers in PointsOfSaleManufacturers. It
 * deletes them all or by salePointExtId, reads visit limits per manufacturer joined with
 * Manufacturers, and runs queries built by the caller. Inherited members come from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity

@Dao
interface PointsOfSaleManufacturersDao : BaseDao<PointsOfSaleManufacturersEntity> {
    @Query("DELETE FROM PointsOfSaleManufacturers")
    fun clearTable()

    /**
     * Deletes rows of the listed points only; Room expands the list into the IN clause, so an
     * empty list deletes nothing.
     */
    @Query("DELETE FROM PointsOfSaleManufacturers where salePointExtId in (:pontIds) ")
    fun clearTableByIds(pontIds: List<String>)

    /**
     * Selects only the two columns that ManufacturerTimeLimitDto is filled from.
     */
    @Query("SELECT DISTINCT m.Name AS manufacturerName, posm.visitDurationMinutes FROM PointsOfSaleManufacturers posm JOIN Manufacturers m ON posm.manufacturerId = m.id Where posm.salePointExtId = :salePointExtId GROUP BY manufacturerName")
    fun getManufacturerTimeLimitsBySalePointExtId(salePointExtId: String): List<ManufacturerTimeLimitDto>


    @RawQuery
    fun getListForFilteredFiled(query: SupportSQLiteQuery): List<String>
}
