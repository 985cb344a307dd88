/*
 * Stores price headers keyed by extID. It offers full reads, a Flow per header, single and list
 * inserts that replace rows with the same key, and deletes of one header or of all headers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PriceHeadersDao {
    @Query("select * From price_headers")
    fun getAll(): List<PriceHeadersEntity>

    @Query("Delete From price_headers where extID = :id")
    fun deleteByID(id: String)

    @Query("SELECT * From price_headers WHERE extID= :id")
    fun getById(id:String): Flow<PriceHeadersEntity>

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PriceHeadersEntity): Long

    @Query("Delete From price_headers")
    fun clearPriceHeadersTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceHeadersEntity>)
}
