/*
 * Adds to BaseDao a blocking read of all PointOfSaleFormat rows and a full delete of that table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity

@Dao
interface PointOfSaleFormatDao: BaseDao<PointOfSaleFormatEntity> {

    @Query("SELECT * FROM PointOfSaleFormat")
    fun getAll(): List<PointOfSaleFormatEntity>

    @Query("DELETE FROM PointOfSaleFormat")
    fun clearTable()
}
