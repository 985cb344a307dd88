/*
 * Adds a suspend full clear of DiscountProgramLinks to the BaseDao writes; DiscountProgramDao
 * clears the same table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable

@Dao
interface DiscountProgramLinksDao : BaseDao<DiscountProgramLinksTable> {

    @Query("DELETE FROM DiscountProgramLinks")
    suspend fun clearTable()

}
