/*
 * Manages the Visits table: inserts, full or date-based cleanup, lookups by id and status, and
 * counters for visit versions. Dates are compared as text. The status column is tested against the
 * literal 'isSent', while other methods use the numeric isSent column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VisitsDao {
    @Query("DELETE FROM Visits")
    fun clearVisitsTable()

    /**
     * Single quotes are removed from clearDate before the text comparison, so a quoted date
     * behaves like the bare one.
     */
    @Query("DELETE FROM Visits WHERE visitDate < REPLACE(:clearDate, \"'\", \"\")")
    fun clearTableOldVisits(clearDate: String)

    /**
     * Visits referenced by any order header survive. Order headers with a NULL visitID are
     * skipped in the subquery so they do not stop other old visits from being deleted.
     */
    @Query("DELETE FROM Visits WHERE visitDate < REPLACE(:clearDate, \"'\", \"\") AND ID NOT IN (SELECT DISTINCT visitID FROM OrderHeaders WHERE visitID IS NOT NULL)")
    fun clearOldVisitsWithoutDrafts(clearDate: String)

    @Insert
    fun insertList(list: List<VisitsEntity>)

    @Insert
    fun insert(entity: VisitsEntity)

    @Query("SELECT * FROM Visits")
    fun getAll(): Flow<List<VisitsEntity>>

    @Query("SELECT * FROM Visits WHERE ID = :visitId")
    fun getVisitById(visitId: String): VisitsEntity?

    @Query("UPDATE Visits SET status = 'isSent' WHERE ID = :visitId")
    fun setVisitNotSend(visitId: String)

    /**
     * Table and column names are case-insensitive in SQLite, so visits and pointofsaleid resolve
     * to Visits and its pointOfSaleId column.
     */
    @Query("SELECT DISTINCT pointofsaleid FROM visits WHERE status = 'isSent'")
    fun getPointOfSalesByNotSentVisits(): List<String>

    /**
     * Bumps the version only when isSent is 1; otherwise no row changes.
     */
    @Query("UPDATE Visits SET visitVersion = visitVersion + 1 WHERE id = :visitId AND isSent = 1")
    fun upVisitVersion(visitId: String): Unit

    @RawQuery
    fun upVisitVersionForNotSentAndAboveMin(query: SupportSQLiteQuery): Int

    @Query("UPDATE Visits SET visitVersionForNotSentOrders = visitVersionForNotSentOrders + 1 WHERE isSent = 0")
    fun upVisitVersionForNotSentOrders()

    /**
     * The whole string is bound as one value, so only a TT row whose ttExtId equals it is updated.
     */
    @Query("UPDATE TT SET visitedByServer = 1 WHERE ttExtId IN (:ttExtID)")
    fun setTTVisitedByServer(ttExtID: String)

    /**
     * True when a visit with isSent 0 has a visitDate beginning with today's local YYYY-MM-DD
     * text.
     */
    @Query("SELECT EXISTS(" +
            "SELECT * FROM Visits " +
            "WHERE isSent = 0 " +
            "AND visitDate LIKE date('now', 'localtime') || '%'" +
            ")")
    fun isHasSentVisitToday(): Boolean
}
