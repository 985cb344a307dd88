/*
 * Declares Room access to the Balances table: upserts of one or many rows, a full wipe, deletion
 * of the rows for one client or a list of clients, and a Flow of all rows that re-emits after each
 * change.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity

/**
 * Data access for Balances; Room generates BalancesDao_Impl from these declarations.
 */
@Dao
interface BalancesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(balancesEntity: BalancesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(balancesEntities: List<BalancesEntity>)

    @Query("DELETE FROM Balances")
    fun clearBalancesTable()

    /**
     * A null clientExtID compares as NULL in SQL, so nothing is deleted.
     */
    @Query("DELETE FROM Balances WHERE clientExtID = :clientExtID")
    fun deleteByClientExtID(clientExtID: String?)

    @Query("SELECT * FROM Balances")
    fun getAll(): Flow<List<BalancesEntity>>

    @Query("DELETE FROM Balances WHERE clientExtID IN (:clients)")
    fun deleteByClientList(clients: List<String>)
}
