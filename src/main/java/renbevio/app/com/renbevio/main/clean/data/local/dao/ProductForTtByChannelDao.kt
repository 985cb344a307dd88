/*
 * Declares Room access to the ProductForTtByChannel table, adding a full wipe and a
 * replace-on-conflict list insert to the insert, update and delete calls that BaseDao supplies.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity

/**
 * Products allowed for a point by its sale channel.
 */
@Dao
interface ProductForTtByChannelDao : BaseDao<ProductForTtByChannelEntity> {
    @Query("DELETE FROM ProductForTtByChannel")
    fun clearTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductForTtByChannelEntity>)
}
