/*
 * Adds to BaseDao a blocking read of all PointOfSaleRegion rows and a full delete of that table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity

@Dao
interface PointOfSaleRegionDao : BaseDao<PointOfSaleRegionEntity> {
    @Query("SELECT * FROM PointOfSaleRegion")
    fun getAll(): List<PointOfSaleRegionEntity>

    @Query("DELETE FROM PointOfSaleRegion")
    fun clearTable()
}
