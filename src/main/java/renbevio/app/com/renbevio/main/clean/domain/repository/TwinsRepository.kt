/*
 * Local twins store. It accepts TwinsResponse DTOs directly, exposes TwinsDomain through Flow, and
 * answers several id-list queries by points, route and draft documents.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain
import kotlinx.coroutines.flow.Flow

interface TwinsRepository {

    fun insertResponseList(list: List<TwinsResponse>)
    /**
     * Deletes by one TT id; the next method does the same for a list of them.
     */
    suspend fun deleteByTTId(ttExtID: String)
    suspend fun deleteByTTIdList(ttIds: List<String>)
    fun getById(id: String): Flow<TwinsDomain>
    fun insert(domain: TwinsDomain): Long
    fun getTwinsByPointsAndRoute(pointsIds: List<String>): List<String>
    fun getTwinsByRouteAndDraftDocs(): List<String>
    fun getTwinsByRoute(): List<String>
    fun getTwinsByPoints(pointsIds: List<String>): List<String>
    fun getAllTwinIds(): List<String>
    suspend fun clearTable()
    fun getAll(): Flow<List<TwinsDomain>>
}
