/*
 * Serves the points-of-sale table by implementing PointsOfSaleDao and handing each call straight
 * to the injected dao. Values come back unchanged. Reads arrive in three forms: Flow streams from
 * getAll, getById and getNotSyncPointsInLimit; plain lists from the id lookups; and a caller-built
 * SupportSQLiteQuery for filter values. Nothing is cached or reordered here, so results and call
 * order depend only on the wrapped dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity

import kotlinx.coroutines.flow.Flow

class PointsOfSaleDataSource(private val dao: PointsOfSaleDao) : PointsOfSaleDao {

    override fun clearPointsOfSaleTable() {
        dao.clearPointsOfSaleTable()
    }

    /**
     * Returns the dao's Flow without collecting it, so no rows are read until the caller collects.
     */
    override fun getAll(): Flow<List<PointsOfSaleEntity>> {
        return dao.getAll()
    }

    /**
     * The caller builds the SQL inside query. It runs exactly as given, with no checks added here.
     */
    override fun getListForFilteredFiled(query: SupportSQLiteQuery): List<String> {
        return dao.getListForFilteredFiled(query)
    }

    override fun getById(id: String): Flow<PointsOfSaleEntity> {
        return dao.getById(id)
    }

    override fun getExtIds(): List<String > {
        return dao.getExtIds()
    }

    /**
     * The Long result from the dao is returned as is.
     */
    override fun insert(entity: PointsOfSaleEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<PointsOfSaleEntity>) {
        dao.insertList(list)
    }

    /**
     * Both arguments are forwarded unchanged. An empty extIds list is passed on too, and what it
     * does is up to the dao.
     */
    override fun updateSyncWithoutRouteByValueAndExtIds(
        isSyncWithoutRoute: Int,
        extIds: List<String>
    ) {
        dao.updateSyncWithoutRouteByValueAndExtIds(
            isSyncWithoutRoute,
            extIds
        )
    }

    /**
     * limit goes straight through with no bounds check here. The Flow is returned uncollected.
     */
    override fun getNotSyncPointsInLimit(limit: Int): Flow<List<String>> {
        return dao.getNotSyncPointsInLimit(limit)
    }

    /**
     * Six Strings in a row: the call below must keep the dao's parameter order, because a swap
     * would still compile.
     */
    override fun updatePointOfSaleInfo(
        pointOfSaleExtId: String,
        name: String,
        streetAddress: String,
        regionId: String,
        formatId: String,
        qrCode: String
    ) {
        dao.updatePointOfSaleInfo(
            pointOfSaleExtId,
            name,
            streetAddress,
            regionId,
            formatId,
            qrCode
        )
    }

    override fun getChanelSalesInPoints(): List<String> {
        return dao.getChanelSalesInPoints()
    }

    override fun getExtIdsBySalerRoutes(): List<String> {
        return dao.getExtIdsBySalerRoutes()
    }

    override fun getExtIdsBySalerRoutesAndDraftDocs(): List<String> {
        return dao.getExtIdsBySalerRoutesAndDraftDocs()
    }

    override fun getExtIdsByRoutesInCurrentDateAndDraftDocs(): List<String> {
        return dao.getExtIdsByRoutesInCurrentDateAndDraftDocs()
    }

    override fun getTwinIdsByAllPoints(): List<String> {
        return dao.getTwinIdsByAllPoints()
    }

    override fun getTwinIdsByPointsAndRoute(): List<String> {
        return dao.getTwinIdsByPointsAndRoute()
    }

    override fun getTwinIdsByPointsInRouteAndDraftDocs(): List<String> {
        return dao.getTwinIdsByPointsInRouteAndDraftDocs()
    }

    override fun getPointIdsByBlockedDocs(): List<String> {
        return dao.getPointIdsByBlockedDocs()
    }

    /**
     * pointIds is passed as given, and the Int ids come back from the dao unchanged.
     */
    override fun getTerritorialFeatureIdsByPoints(pointIds: List<String>): List<Int> {
        return dao.getTerritorialFeatureIdsByPoints(pointIds)
    }

    override fun getTerritorialFeatureIdsByPointsInRoute(): List<Int> {
        return dao.getTerritorialFeatureIdsByPointsInRoute()
    }
}
