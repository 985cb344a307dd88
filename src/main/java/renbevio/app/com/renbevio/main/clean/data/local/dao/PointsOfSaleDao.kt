/*
 * Reads and writes the points_of_sale table. Many queries join points_of_sale_routes on
 * points_of_sale.id = ttExtId, which keeps only points that are on a route. Others join
 * sale_orders to find points whose orders have no docId. getAll, getById and
 * getNotSyncPointsInLimit return Room Flows, which emit again when the queried tables change. The
 * other reads return plain lists at call time. Flag columns such as isImportant, anyGroup and
 * anyPriceGroup are compared with the text '1'.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PointsOfSaleDao {
    @Query("SELECT * FROM points_of_sale")
    fun getAll(): Flow<List<PointsOfSaleEntity>>

    @Query("SELECT * FROM points_of_sale WHERE id = :id")
    fun getById(id: String): Flow<PointsOfSaleEntity>

    /**
     * DISTINCT removes repeated extIds before LIMIT applies, so the result holds up to limit
     * different unsynced points. In SQLite a negative limit removes the cap.
     */
    @Query("SELECT DISTINCT extId FROM points_of_sale WHERE isNotSync = 1 LIMIT :limit")
    fun getNotSyncPointsInLimit(limit: Int): Flow<List<String>>

    @Query("SELECT id FROM points_of_sale WHERE anyPriceGroup = '1'")
    fun getTwinIdsByAllPoints(): List<String>

    @Query("SELECT id FROM points_of_sale INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId WHERE isImportant = '1' AND anyGroup = '1'")
    fun getTwinIdsByPointsAndRoute(): List<String>

    /**
     * The inner join with sale_orders drops points that have no order row at all. Of the rest,
     * only points with an order whose docId is NULL remain.
     */
    @Query("SELECT id FROM points_of_sale INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId INNER JOIN sale_orders ON points_of_sale.id = sale_orders.pointOfSaleId WHERE isImportant = '1' AND anyGroup = '1' AND docId IS NULL")
    fun getTwinIdsByPointsInRouteAndDraftDocs(): List<String>

    @Query("SELECT extId FROM points_of_sale INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId")
    fun getExtIds(): List<String >


    @Query("select territorialFeatureId from points_of_sale where extId in (:pointIds)")
    fun getTerritorialFeatureIdsByPoints(pointIds: List<String>): List<Int>

    @Query("""
        select distinct territorialFeatureId from points_of_sale 
       INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId
    """)
    fun getTerritorialFeatureIdsByPointsInRoute(): List<Int>

    /**
     * A point is returned once, however many of its orders match, when at least one order has no
     * docId and is either a draft or has isSyncedOrder '0'.
     */
    @Query("SELECT DISTINCT id FROM points_of_sale INNER JOIN sale_orders ON points_of_sale.id = sale_orders.pointOfSaleId WHERE sale_orders.docId Is Null AND (sale_orders.orderStatus = 'draft' OR sale_orders.isSyncedOrder = '0')")
    fun getPointIdsByBlockedDocs(): List<String>

    /**
     * The LEFT JOIN keeps route points that have no order, and their docId is NULL, so they pass
     * too. A point with several orders lacking a docId appears once per such order.
     */
    @Query("SELECT extId FROM points_of_sale INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId LEFT JOIN sale_orders ON points_of_sale.id = sale_orders.pointOfSaleId WHERE docId isNull")
    fun getExtIdsByRoutesInCurrentDateAndDraftDocs(): List<String>

    @Query("SELECT extId FROM points_of_sale INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId LEFT JOIN sale_orders ON points_of_sale.id = sale_orders.pointOfSaleId WHERE docId isNull AND isImportant = '1'")
    fun getExtIdsBySalerRoutesAndDraftDocs(): List<String>

    @Query("SELECT extId FROM points_of_sale INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId  WHERE isImportant = '1'")
    fun getExtIdsBySalerRoutes(): List<String>

    @RawQuery
    fun getListForFilteredFiled(query: SupportSQLiteQuery): List<String>

    /**
     * Writes the given value to every point whose extId is in the list; an empty list changes no
     * rows.
     */
    @Query("UPDATE points_of_sale SET syncWithoutRoute = :isSyncWithoutRoute WHERE extId in (:extIds)")
    fun updateSyncWithoutRouteByValueAndExtIds(isSyncWithoutRoute : Int, extIds : List<String>)

    @Query("UPDATE points_of_sale SET name = :name, streetAddress = :streetAddress, regionId = :regionId, formatId = :formatId, qrCode = :qrCode WHERE extId = :pointOfSaleExtId")
    fun updatePointOfSaleInfo(pointOfSaleExtId: String, name: String, streetAddress: String, regionId: String, formatId: String, qrCode: String)

    @Query("SELECT distinct  formatId FROM points_of_sale 	INNER JOIN points_of_sale_routes ON points_of_sale.id = points_of_sale_routes.ttExtId")
    fun getChanelSalesInPoints(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PointsOfSaleEntity>)

    /**
     * REPLACE removes a row with the same key before inserting, and the returned Long is the id of
     * the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PointsOfSaleEntity): Long

    @Query("Delete From points_of_sale")
    fun clearPointsOfSaleTable()
}
