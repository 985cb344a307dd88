/*
 * Adds a suspend full clear of DiscountProgramOrderAmount to the BaseDao insert, update and delete
 * calls for its rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable

@Dao
interface DiscountProgramOrderAmountsDao : BaseDao<DiscountProgramOrderAmountTable> {

    @Query("DELETE FROM DiscountProgramOrderAmount")
    suspend fun clearTable()

}
