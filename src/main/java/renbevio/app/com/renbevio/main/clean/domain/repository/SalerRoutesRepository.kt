/*
 * Local saler routes store. Writes take SalerRoutesEntity rows, while both reads return
 * SalerRoutesDomain values wrapped in a Flow.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import kotlinx.coroutines.flow.Flow

interface SalerRoutesRepository {

    fun insertResponseList(list: List<SalerRoutesEntity>)

    /**
     * The single insert returns a Long, unlike the Unit-returning list insert.
     */
    fun insert(item: SalerRoutesEntity): Long

    fun getSalerRoutes(): Flow<List<SalerRoutesDomain>>

    fun getById(id: Int): Flow<SalerRoutesDomain>

    suspend fun clearTable()
}
