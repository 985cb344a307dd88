/*
 * Room DAO for the DiscountProgramClients table. Both inserts replace any row whose key clashes,
 * clearTable empties the table, and the two reads return Flows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients

/**
 * Data access for DiscountProgramClients; Room generates DiscountProgramClientsDao_Impl from these declarations.
 */
@Dao
interface DiscountProgramClientsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DiscountProgramClients): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<DiscountProgramClients>)

    @Query("DELETE FROM DiscountProgramClients")
    suspend fun clearTable()

    @Query("SELECT * FROM DiscountProgramClients ORDER BY discountProgramId")
    fun getAll(): Flow<List<DiscountProgramClients>>

    /**
     * Emits null when no row matches. That includes a null programId, because discountProgramId =
     * NULL is never true in SQL.
     */
    @Query("SELECT * FROM DiscountProgramClients WHERE discountProgramId = :programId")
    fun getByDiscountProgramId(programId: String?): Flow<DiscountProgramClients?>
}
