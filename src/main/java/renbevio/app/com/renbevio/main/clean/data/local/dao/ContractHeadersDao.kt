/*
 * Keeps contract headers and counts the headers of a twinUid that are valid on a date.
 * datePeriodStart and datePeriodEnd are stored as day-month-year text, and the count queries
 * reorder them into year-month-day form so SQLite's Date() can compare them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ContractHeadersDao {

    @Query("SELECT * FROM ContractHeaders")
    fun getAll(): Flow<List<ContractHeadersEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ContractHeadersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ContractHeadersEntity>)

    @Query("DELETE FROM ContractHeaders")
    fun clearContractHeadersTable()

    @Query("DELETE FROM ContractHeaders WHERE ClientId  IN (:ids)")
    fun deleteByClientList(ids: List<String>)

    @Query("DELETE FROM ContractHeaders WHERE twinUid  IN (:twinIds)")
    fun deleteByTwinIds(twinIds: List<String>)

    /**
     * substr takes characters 7 onward as the year, 4-5 as the month and 1-2 as the day, so a
     * dd.mm.yyyy value becomes yyyy-mm-dd. Both bounds are inclusive, and the count is the number
     * of headers whose period covers :datetime.
     */
    @Query("SELECT COUNT(*) FROM ContractHeaders WHERE twinUid = :twinId AND Date(substr(datePeriodStart,7)||'-'||substr(datePeriodStart,4,2)||'-'||substr(datePeriodStart,1,2))<= Date(:datetime) AND Date(substr(datePeriodEnd,7)||'-'||substr(datePeriodEnd,4,2)||'-'||substr(datePeriodEnd,1,2))>=Date(:datetime)")
    fun getAllowedForms(twinId: String, datetime: String): Long

    /**
     * Counts the twin's headers flagged IsDefault = 1; the datetime argument does not appear in
     * the filter.
     */
    @Query("SELECT COUNT(*) FROM ContractHeaders WHERE twinUid = :twinId AND IsDefault = 1")
    fun getDefaultForm(twinId: String, datetime: String): Long

    /**
     * Uses the same period check as getAllowedForms, but compares against Date() with no argument,
     * which SQLite evaluates as the current date in UTC.
     */
    @Query("SELECT count(*) FROM ContractHeaders WHERE twinUid = :ttExtID AND Date(substr(datePeriodStart,7)||'-'||substr(datePeriodStart,4,2)||'-'||substr(datePeriodStart,1,2))<= Date() AND Date(substr(datePeriodEnd,7)||'-'||substr(datePeriodEnd,4,2)||'-'||substr(datePeriodEnd,1,2))>=date()")
    suspend fun getDataCount(ttExtID: String?): Long
}
