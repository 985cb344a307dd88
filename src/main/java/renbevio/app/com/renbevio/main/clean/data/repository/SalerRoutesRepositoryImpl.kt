/*
 * Exposes saler routes stored in SalerRoutesDataSource as domain objects, and forwards inserts and
 * clearing to the same source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository
import kotlinx.coroutines.flow.Flow

class SalerRoutesRepositoryImpl(
    private val dataSource: SalerRoutesDataSource
) : SalerRoutesRepository {

    /**
     * The source flow is obtained at once, but the mapping of each emitted list runs only when the
     * returned flow is collected.
     */
    override fun getSalerRoutes(): Flow<List<SalerRoutesDomain>> = SalerRoutesListFlow(dataSource.getAll())

    /**
     * Works like getSalerRoutes for a single row: each entity the source flow emits for this id is
     * mapped with toItem.
     */
    override fun getById(id: Int): Flow<SalerRoutesDomain> = SalerRoutesByIdFlow(dataSource.getById(id))

    override fun insert(item: SalerRoutesEntity): Long {
        return dataSource.insert(item)
    }

    /**
     * Suspend, unlike the insert methods, so clearing needs a coroutine.
     */
    override suspend fun clearTable() = dataSource.clearSalerRoutesTable()

    override fun insertResponseList(
        list: List<SalerRoutesEntity>
    ) = dataSource.insertList(list)


}
