/*
 * Stores sale amounts per product group and point in product_groups_sale_amounts. List inserts
 * replace rows with the same key, and deletes cover one groupId for a set of ttExtIds, or the
 * whole table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsSaleAmountsEntity

@Dao
interface ProductGroupsSaleAmountsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductGroupsSaleAmountsEntity>)

    @Query("DELETE FROM product_groups_sale_amounts WHERE groupId = :groupId AND ttExtId IN (:ttExtIds)")
    fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>)

    @Query("DELETE FROM product_groups_sale_amounts")
    fun clearTable()

}
