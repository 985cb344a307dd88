/*
 * Adds a suspend full clear of DiscountProgramChannelSales to the BaseDao writes, so the clear
 * must be called from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity

@Dao
interface DiscountProgramChannelSalesDao : BaseDao<DiscountProgramChannelSalesEntity> {

    @Query("DELETE FROM DiscountProgramChannelSales")
    suspend fun clearTable()
}
