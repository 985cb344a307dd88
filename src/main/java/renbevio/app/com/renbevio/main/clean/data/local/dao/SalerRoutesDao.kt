/*
 * Stores route rows, each tying a point of sale (TTExtID) to a RouteDate, and answers lookups and
 * counts over a date window. Every window query compares RouteDate as text with BETWEEN, which
 * includes both bounds, so both bounds must be written in the same format as the stored RouteDate
 * for the order to hold.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity

/**
 * Data access for SalerRoutes; Room generates SalerRoutesDao_Impl from these declarations.
 */
@Dao
interface SalerRoutesDao {
    /**
     * REPLACE deletes any row that conflicts on a key and inserts the new one; the returned Long
     * is the new row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SalerRoutesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(entities: List<SalerRoutesEntity>)

    /**
     * AND binds tighter than OR, so this removes every row with isEducation = 0, plus the
     * isEducation = 1 rows whose RouteDate is before the current date. Education rows for today or
     * later stay, as do rows with any other isEducation value.
     */
    @Query("DELETE FROM SalerRoutes WHERE isEducation = 0 OR isEducation = 1 AND DATE() > DATE(RouteDate)")
    fun clearSalerRoutesTable()

    @Query("SELECT * FROM SalerRoutes ORDER BY ID")
    fun getAll(): Flow<List<SalerRoutesEntity>>

    /**
     * Looks only at rows with isAddByUser = 0, whereas getTodaySaleRouteRowId looks only at rows
     * with isAddByUser = 1.
     */
    @Query("SELECT COUNT(*) > 0 FROM SalerRoutes\n            WHERE TTExtID = :pointOfSaleExtId\n                AND RouteDate BETWEEN :startDate AND :endDate\n                AND isAddByUser = 0")
    fun hasSaleRouteFromToday(pointOfSaleExtId: String, startDate: String, endDate: String): Boolean

    /**
     * Returns null when no user-added row matches.
     */
    @Query("SELECT ID FROM SalerRoutes\n              WHERE TTExtID = :pointOfSaleExtId\n                  AND RouteDate BETWEEN :startDate AND :endDate\n                  AND isAddByUser = 1")
    fun getTodaySaleRouteRowId(pointOfSaleExtId: String, startDate: String, endDate: String): Int?

    @Query("SELECT * FROM SalerRoutes WHERE ID = :id")
    fun getById(id: Int): Flow<SalerRoutesEntity>

    /**
     * COUNT of TTExtID counts rows, not distinct points: a point listed twice in the window adds
     * 2.
     */
    @Query("SELECT COUNT(sr.TTExtID) FROM SalerRoutes sr \n            WHERE (sr.RouteDate BETWEEN :routeDateStart AND :routeDateEnd) AND isAddByUser = 0")
    fun getPointsCountInRoute(routeDateStart: String, routeDateEnd: String): Long

    @Query("SELECT COUNT(sr.TTExtID) FROM SalerRoutes sr \n            WHERE (sr.RouteDate BETWEEN :routeDateStart AND :routeDateEnd) \n                AND sr.isAddByUser = 0 AND sr.Visited = :visited")
    fun getPointsCountInRouteByVisited(routeDateStart: String, routeDateEnd: String, visited: Int): Long

    /**
     * Unlike the two counts above, this also takes user-added rows into account.
     */
    @Query("SELECT MAX(sr.ID) FROM SalerRoutes sr \n              WHERE (sr.RouteDate BETWEEN :routeDateStart AND :routeDateEnd)")
    fun getMaxId(routeDateStart: String, routeDateEnd: String): Long
}
