package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity

/**
 * Price headers of each twin.
 */
@Dao
interface PriceForTwinsDao : BaseDao<PriceForTwinsEntity> {
    @Query("DELETE FROM PriceForTwins")
    fun clearTable()
}
