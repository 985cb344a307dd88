/*
 * Stores product-to-group rules in products_in_groups. List inserts replace rows that clash on
 * key, and deletes cover one groupId and a set of ttExtIds, or all rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsInGroupsEntity

@Dao
interface ProductsInGroupsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductsInGroupsEntity>)

    @Query("DELETE FROM products_in_groups WHERE groupId = :groupId AND ttExtId IN (:ttExtIds)")
    fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>)

    @Query("DELETE FROM products_in_groups")
    fun clearTable()

}
