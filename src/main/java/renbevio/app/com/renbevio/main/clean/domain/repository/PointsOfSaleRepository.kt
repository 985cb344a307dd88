/*
 * Local store of points of sale, where the reads of all points, one point and unsynced ids return
 * Flow. Lookups of ext ids, territorial feature ids and twin ids are blocking and return plain
 * lists.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import kotlinx.coroutines.flow.Flow

interface PointsOfSaleRepository {
    fun getAllPointsOfSales(): Flow<List<PointsOfSaleDomain>>
    fun insert(domain: PointsOfSaleDomain): Long
    fun getById(id: String): Flow<PointsOfSaleDomain?>
    fun getNotSyncPointsInLimit(limit: Int): Flow<List<String>>
    /**
     * Takes network PointsResponse objects directly rather than local entities, unlike most
     * insertResponseList methods in this package.
     */
    fun insertResponseList(list: List<PointsResponse>)
    suspend fun clearTable()
    fun getExtIdsByRoutesInCurrentDateAndDraftDocs(): List<String>
    fun getExtIdsBySalerRoutes(): List<String>
    fun getExtIdsBySalerRoutesAndDraftDocs(): List<String>
    fun getExtIds(): List<String>
    /**
     * Territorial feature ids come back as Int, while ext ids and twin ids come back as String.
     */
    fun getTerritorialFeatureIdsByPointsInRoute(): List<Int>
    fun getTerritorialFeatureIdsByPoints(pointIds: List<String>): List<Int>
    fun getTwinIdsByAllPoints(): List<String>
    fun getTwinIdsByPointsAndRoute(): List<String>
    fun getTwinIdsByPointsInRouteAndDraftDocs(): List<String>
    /**
     * The flag is passed as an Int, not a Boolean, together with the ext ids to update.
     */
    fun updateSyncWithoutRouteByValueAndExtIds(isSyncWithoutRoute: Int, extIds: List<String>)
}
