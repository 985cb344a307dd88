/*
 * Serves twin data from local storage through the injected data source. Reads are mapped to
 * TwinsDomain, and writes turn domain objects or network responses into storage entities first. Id
 * lookups by point are split into batches. Nothing is cached here, so each call goes straight to
 * the source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TwinsRepositoryImpl(
    private val dataSource: TwinsDataSource
) : TwinsRepository {

    /**
     * The mapping runs on every list the source's flow emits, so each emission arrives as
     * TwinsDomain values.
     */
    override fun getAll(): Flow<List<TwinsDomain>> {
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getAllTwinIds(): List<String> {
        return dataSource.getAllTwinIds()
    }

    override fun getTwinsByRoute(): List<String> {
        return dataSource.getTwinsByRoute()
    }

    override fun getTwinsByRouteAndDraftDocs(): List<String> {
        return dataSource.getTwinsByRouteAndDraftDocs()
    }

    /**
     * Builds the result batch by batch. For example, 2,500 point ids give chunks of 999, 999 and
     * 502, so the source is called three times and the results are appended in that order. An
     * empty input makes no call and returns an empty list. Ids returned by more than one chunk are
     * kept as duplicates.
     */
    override fun getTwinsByPointsAndRoute(pointsIds: List<String>): List<String> {
        val twinIds = mutableListOf<String>()
        // Query the ids in chunks of 999
        pointsIds.chunked(999).forEach { chunk ->
            dataSource.getTwinsByPointsAndRoute(chunk).also { twinIds.addAll(it) }
        }

        return twinIds
    }

    /**
     * Uses the same batching, order, empty-input and duplicate behaviour as
     * getTwinsByPointsAndRoute, but calls the source's points-only query.
     */
    override fun getTwinsByPoints(pointsIds: List<String>): List<String> {
        val twinIds = mutableListOf<String>()
        // Query the ids in chunks of 999
        pointsIds.chunked(999).forEach { chunk ->
            dataSource.getTwinsByPoints(chunk).also { twinIds.addAll(it) }
        }

        return twinIds
    }

    override fun getById(id: String): Flow<TwinsDomain> {
        return dataSource.getById(id).map { it.toItem() }
    }

    /**
     * The domain object is turned into a storage entity before the write, and the source's Long
     * result is returned as is.
     */
    override fun insert(domain: TwinsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    override suspend fun deleteByTTId(ttExtID: String) {
        dataSource.deleteByTTId(ttExtID)
    }

    override suspend fun deleteByTTIdList(ttIds: List<String>) {
        dataSource.deleteByTTIdList(ttIds)
    }

    override suspend fun clearTable() {
        dataSource.clearTwinsTable()
    }

    /**
     * Network responses are turned straight into storage entities with toItemDBEntity, with no
     * domain step in between.
     */
    override fun insertResponseList(list: List<TwinsResponse>) {
        dataSource.insertList(list.toItemDBEntity())
    }
}
