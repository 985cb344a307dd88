/*
 * Reads and writes the DiscountProgramTT table. Inserts overwrite rows with the same key, and
 * clearTable empties the table. The two Flow queries emit again after each committed change, so
 * clearTable followed by insertList can reach an observer as an empty list and then the new rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT

/**
 * Data access for DiscountProgramTT; Room generates DiscountProgramTTDao_Impl from these declarations.
 */
@Dao
interface DiscountProgramTTDao {
    /**
     * Returns the SQLite rowid of the written row. On a key clash, REPLACE deletes the old row
     * before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(discountProgramTT: DiscountProgramTT): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<DiscountProgramTT>)

    @Query("DELETE FROM DiscountProgramTT")
    suspend fun clearTable()

    @Query("SELECT * FROM DiscountProgramTT ORDER BY discountProgramId")
    fun getAll(): Flow<List<DiscountProgramTT>>

    @Query("SELECT * FROM DiscountProgramTT WHERE discountProgramId = :id")
    fun getByDiscountProgramId(id: String?): Flow<DiscountProgramTT>
}
