/*
 * Manages price_for_client_tt rows, which link a ttExtId to a priceHeaderExtId, plus one delete on
 * points_of_sale_to_price_headers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity

@Dao
interface PriceForClientTTsDao {

    @Query("Delete From price_for_client_tt")
    fun deleteTable()

    /**
     * Deletes from points_of_sale_to_price_headers, not from price_for_client_tt.
     */
    @Query("DELETE FROM points_of_sale_to_price_headers WHERE twinExtID in (:twinIDs)")
    fun deleteByTwinIds(twinIDs: List<String>)

    @Query("SELECT DISTINCT priceHeaderExtId FROM price_for_client_tt")
    fun getPriceHeaderIds(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceForClientTTsEntity>)

    /**
     * A null ttExtID makes the = test NULL, so the count is 0.
     */
    @Query("SELECT count(*) FROM price_for_client_tt WHERE ttExtId = :ttExtID")
    suspend fun getDataCount(ttExtID: String?): Long
}
