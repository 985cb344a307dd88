/*
 * Adds to BaseDao a clearTable query that deletes every DiscountItems row in one statement.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountItems

/**
 * Discounts applied to order lines.
 */
@Dao
interface DiscountItemsDao : BaseDao<DiscountItems> {
    @Query("DELETE FROM DiscountItems")
    fun clearTable()
}
