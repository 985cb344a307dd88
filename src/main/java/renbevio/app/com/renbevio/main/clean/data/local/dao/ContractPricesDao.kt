/*
 * Keeps the ContractPrices table: a Flow of all prices, inserts that replace rows with the same
 * key, and deletes of all rows, of given contracts, or of given skuUid values.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ContractPricesDao {
    @Query("SELECT * FROM ContractPrices")
    fun getAll(): Flow<List<ContractPricesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ContractPricesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ContractPricesEntity>)

    @Query("DELETE FROM ContractPrices")
    fun clearContractPricesTable()

    @Query("DELETE FROM ContractPrices WHERE contractUid  IN (:ids)")
    fun deleteByContractsList(ids: List<String>)

    /**
     * The list is matched against the skuUid column.
     */
    @Query("DELETE FROM ContractPrices WHERE skuUid  IN (:twinIds)")
    fun deleteByTwinIds(twinIds: List<String>)
}
