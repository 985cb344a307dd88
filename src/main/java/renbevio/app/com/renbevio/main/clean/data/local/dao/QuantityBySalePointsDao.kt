package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity

/**
 * Equipment quantity per point of sale.
 */
@Dao
interface QuantityBySalePointsDao : BaseDao<QuantityBySalePointsEntity> {
    @Query("DELETE FROM QuantityBySalePoints")
    fun clearTable()
}
