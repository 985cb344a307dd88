/*
 * Keeps the Clients table: a Flow of all clients, inserts that replace rows with the same key, a
 * lookup of one client's BankUid, and deletes of all rows, of one uid or of a list of uids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ClientsDao {

    @Query("SELECT * FROM Clients")
    fun getAll(): Flow<List<ClientsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ClientsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ClientsEntity>)

    /**
     * Returns an empty string when no client has this uid or when its BankUid is null.
     */
    @Query("SELECT COALESCE((SELECT BankUid from Clients WHERE uid=:clientId), '')")
    fun getBankId(clientId: String): String

    @Query("DELETE FROM Clients")
    fun clearClientsTable()

    @Query("DELETE FROM Clients WHERE uid =:id")
    fun deleteByClientId(id: String)

    /**
     * Room expands :ids into one bound parameter per element, so an empty list matches no row.
     */
    @Query("DELETE FROM Clients WHERE uid  IN (:ids)")
    fun deleteByClientsList(ids: List<String>)
}
