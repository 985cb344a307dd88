/*
 * Keeps price lines per price header in price_items. It offers reads, inserts that replace rows
 * with the same key, and deletes by one header, by a list of headers or of all rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PriceItemsDao {
    @Query("select * From price_items")
    fun getAll(): Flow<List<PriceItemsEntity>>

    @Query("SELECT * FROM PriceItems WHERE ProductID= :id")
    fun getById(id:String): Flow<PriceItemsEntity?>

    /**
     * Keeps a line of the header when its price is non-zero or any of discountFix, discountPercent
     * or additionalCost is non-zero, and its product appears in order_items with parent =
     * orderHeaderId. For example, price 0 with discountPercent 5 stays, while a line with all four
     * at zero is dropped.
     */
    @Query("select * from price_items where priceHeader = :priceHeaderId And ( price != 0 OR (discountFix != 0 OR discountPercent != 0 OR additionalCost != 0) ) AND product in (select DISTINCT product FROM order_items where parent = :orderHeaderId)")
    fun getPriceItemsByOrderHeaderId(priceHeaderId: String,
                                     orderHeaderId: String): List<PriceItemsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PriceItemsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceItemsEntity>)

    @Query("Delete From price_items where priceHeader = :priceHeaders")
    fun deleteByPriceHeaders(priceHeaders: String)

    @Query("Delete From price_items where priceHeader In (:priceHeaders)")
    fun deleteByPriceHeadersList(priceHeaders: List<String>)

    @Query("Delete From price_items")
    fun clearTable()
}
