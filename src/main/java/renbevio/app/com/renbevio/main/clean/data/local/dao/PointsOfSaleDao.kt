package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for points_of_sale. Queries that inner-join points_of_sale_routes on id = ttExtId
 * return only points that have a route row.
 */
@Dao
interface PointsOfSaleDao {
    @Query("SELECT * FROM PointsOfSale")
    fun getAll(): Flow<List<PointsOfSaleEntity>>

    @Query("SELECT * FROM PointsOfSale WHERE ExtID = :id")
    fun getById(id: String): Flow<PointsOfSaleEntity>

    /**
     * Returns extIds with isNotSync = 1, at most limit of them. DISTINCT gives each extId once
     * even when several rows share it. The Flow emits again whenever the table changes.
     */
    @Query("SELECT DISTINCT extId FROM PointsOfSale WHERE isNotSync = 1 LIMIT :limit")
    fun getNotSyncPointsInLimit(limit: Int): Flow<List<String>>

    /**
     * anyPriceGroup is compared as the text '1', not the number 1.
     */
    @Query("SELECT ExtID FROM PointsOfSale WHERE anyPriceGroup = '1'")
    fun getTwinIdsByAllPoints(): List<String>

    @Query("SELECT ExtID FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId WHERE isImportant = '1' AND anyGroup = '1'")
    fun getTwinIdsByPointsAndRoute(): List<String>

    /**
     * docId IS NULL is tested on each joined sale_orders row, so a point is returned once per
     * matching order.
     */
    @Query("SELECT ExtID FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId INNER JOIN sale_orders ON PointsOfSale.ExtID = sale_orders.pointOfSaleId WHERE isImportant = '1' AND anyGroup = '1' AND docId IS NULL")
    fun getTwinIdsByPointsInRouteAndDraftDocs(): List<String>

    @Query("SELECT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId")
    fun getExtIds(): List<String >


    /**
     * An empty pointIds list gives an empty IN list, which matches no rows.
     */
    @Query("select territorialFeatureId from PointsOfSale where extId in (:pointIds)")
    fun getTerritorialFeatureIdsByPoints(pointIds: List<String>): List<Int>

    @Query("""
        select distinct territorialFeatureId from PointsOfSale 
       INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId
    """)
    fun getTerritorialFeatureIdsByPointsInRoute(): List<Int>

    /**
     * A point counts when it has an order with no docId that is a draft or has isSyncedOrder =
     * '0'. DISTINCT collapses several such orders into one id.
     */
    @Query("SELECT DISTINCT ExtID FROM PointsOfSale INNER JOIN sale_orders ON PointsOfSale.ExtID = sale_orders.pointOfSaleId WHERE sale_orders.docId Is Null AND (sale_orders.orderStatus = 'draft' OR sale_orders.isSyncedOrder = '0')")
    fun getPointIdsByBlockedDocs(): List<String>

    /**
     * The LEFT JOIN keeps points with no orders at all, because docId is then NULL, as well as
     * points whose orders lack a docId.
     */
    @Query("SELECT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId LEFT JOIN sale_orders ON PointsOfSale.ExtID = sale_orders.pointOfSaleId WHERE docId isNull")
    fun getExtIdsByRoutesInCurrentDateAndDraftDocs(): List<String>

    @Query("SELECT DISTINCT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId")
    fun getExtIdsBySalerRoutesAndDraftDocs(): List<String>

    @Query("SELECT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId  WHERE isImportant = '1'")
    fun getExtIdsBySalerRoutes(): List<String>

    /**
     * The caller builds the whole SQL, so Room cannot check it at compile time. The first column
     * of each row is read as a String.
     */
    @RawQuery
    fun getListForFilteredFiled(query: SupportSQLiteQuery): List<String>

    /**
     * Writes the same flag value to every listed extId in one statement. An empty list updates
     * nothing.
     */
    @Query("UPDATE PointsOfSale SET syncWithoutRoute = :isSyncWithoutRoute WHERE extId in (:extIds)")
    fun updateSyncWithoutRouteByValueAndExtIds(isSyncWithoutRoute : Int, extIds : List<String>)

    @Query("UPDATE PointsOfSale SET name = :name, streetAddress = :streetAddress, regionId = :regionId, formatId = :formatId, qrCode = :qrCode WHERE extId = :pointOfSaleExtId")
    fun updatePointOfSaleInfo(pointOfSaleExtId: String, name: String, streetAddress: String, regionId: String, formatId: String, qrCode: String)

    @Query("SELECT distinct  formatId FROM PointsOfSale 	INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId")
    fun getChanelSalesInPoints(): List<String>

    /**
     * REPLACE deletes the conflicting row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PointsOfSaleEntity>)

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PointsOfSaleEntity): Long

    @Query("Delete From PointsOfSale")
    fun clearPointsOfSaleTable()
}
