/*
 * Adds to the operations inherited from BaseDao a blocking clearTable that deletes every row of
 * DiscountProgramResultsTemp.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp

/**
 * Discount results of the order being edited.
 */
@Dao
interface DiscountProgramResultsTempDao : BaseDao<DiscountProgramResultTemp> {
    @Query("DELETE FROM DiscountProgramResultsTemp")
    fun clearTable()
}
