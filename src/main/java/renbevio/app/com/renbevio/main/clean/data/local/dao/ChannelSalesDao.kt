/*
 * Keeps the ChannelSales table with a Flow of all rows, one-row and list inserts, and a full
 * clear.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelSalesDao {

    @Query("SELECT * FROM ChannelSales")
    fun getAll(): Flow<List<ChannelSalesEntity>>

    /**
     * A row with an existing key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ChannelSalesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ChannelSalesEntity>)

    @Query("DELETE FROM ChannelSales")
    fun clearChannelSalesTable()
}
