/*
 * Declares the PriceForTwins queries that PriceForTwinsDao_Impl implements, next to the generic
 * insert, update and delete that BaseDao contributes. deleteByTwinsList takes a plain id list and
 * getPricesIds returns one.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity

/**
 * Price headers of each twin.
 */
@Dao
interface PriceForTwinsDao : BaseDao<PriceForTwinsEntity> {
    @Query("DELETE FROM PriceForTwins")
    fun clearTable()

    @Query("DELETE FROM PriceForTwins WHERE TwinID IN (:ids)")
    fun deleteByTwinsList(ids: List<String>)

    @Query("SELECT DISTINCT PriceHeaderID FROM PriceForTwins")
    fun getPricesIds(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceForTwinsEntity>)
}
