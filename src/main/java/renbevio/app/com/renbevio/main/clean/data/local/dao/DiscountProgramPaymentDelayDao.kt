/*
 * Adds a suspend full clear of DiscountProgramPaymentDelay to the BaseDao insert, update and
 * delete calls, callable only from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable

@Dao
interface DiscountProgramPaymentDelayDao : BaseDao<DiscountProgramPaymentDelayTable> {

    @Query("DELETE FROM DiscountProgramPaymentDelay")
    suspend fun clearTable()

}
