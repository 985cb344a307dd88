/*
 * Adds to BaseDao one blocking statement that deletes every GroupsOfProducts row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity

@Dao
interface GroupsOfProductsDao : BaseDao<GroupsOfProductsEntity> {
    @Query("DELETE FROM GroupsOfProducts")
    fun clearTable()
}
