/*
 * Connects the points-of-sale data source to the domain repository interface and holds no state
 * beyond that source. Whole-record reads return Flows whose emissions are passed through toItem.
 * Inserts convert domain or response objects to entities before writing. The identifier, sync-flag
 * and territorial-feature queries pass their lists straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PointsOfSaleRepositoryImpl(private val dataSource: PointsOfSaleDataSource) : PointsOfSaleRepository {
    override fun getAllPointsOfSales(): Flow<List<PointsOfSaleDomain>> {
        // Flow.map converts each emitted list as a whole, so every new emission from the source is
        // converted again. Nothing is read until the Flow is collected.
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getById(id: String): Flow<PointsOfSaleDomain> {
        // Each emission carries one record, converted with toItem; the id is handed on unchanged.
        return dataSource.getById(id).map { it.toItem() }
    }

    override fun insert(domain: PointsOfSaleDomain): Long {
        // The returned Long comes straight from the data source insert. This method adds only the
        // domain-to-entity conversion.
        return dataSource.insert(domain.toItemEntity())
    }

    override suspend fun clearTable() {
        dataSource.clearPointsOfSaleTable()
    }

    override fun insertResponseList(list: List<PointsResponse>) {
        // Takes network response objects rather than domain objects and converts the whole list
        // with toItemDBEntity before a single list insert.
        dataSource.insertList(list.toItemDBEntity())
    }

    override fun getExtIds(): List<String> {
        return dataSource.getExtIds()
    }

    override fun getExtIdsBySalerRoutes(): List<String> {
        return dataSource.getExtIdsBySalerRoutes()
    }

    override fun getExtIdsBySalerRoutesAndDraftDocs(): List<String> {
        return dataSource.getExtIdsBySalerRoutesAndDraftDocs()
    }

    override fun getTwinIdsByAllPoints(): List<String> {
        return dataSource.getTwinIdsByAllPoints()
    }

    override fun getTwinIdsByPointsAndRoute(): List<String> {
        return dataSource.getTwinIdsByPointsAndRoute()
    }

    override fun getTwinIdsByPointsInRouteAndDraftDocs(): List<String> {
        return dataSource.getTwinIdsByPointsInRouteAndDraftDocs()
    }

    override fun getExtIdsByRoutesInCurrentDateAndDraftDocs(): List<String> {
        return dataSource.getExtIdsByRoutesInCurrentDateAndDraftDocs()
    }

    override fun getNotSyncPointsInLimit(limit: Int): Flow<List<String>> {
        // Unlike the other identifier queries, this one returns a Flow and takes a limit, which is
        // forwarded as given.
        return dataSource.getNotSyncPointsInLimit(limit)
    }

    override fun updateSyncWithoutRouteByValueAndExtIds(
        isSyncWithoutRoute: Int,
        extIds: List<String>
    ) {
        // The flag is an Int rather than a Boolean and is applied to every ext id in the list.
        dataSource.updateSyncWithoutRouteByValueAndExtIds(isSyncWithoutRoute, extIds)
    }

    override fun getTerritorialFeatureIdsByPointsInRoute(): List<Int> {
        return dataSource.getTerritorialFeatureIdsByPointsInRoute()
    }

    override fun getTerritorialFeatureIdsByPoints(pointIds: List<String>): List<Int> {
        return dataSource.getTerritorialFeatureIdsByPoints(pointIds)
    }
}
