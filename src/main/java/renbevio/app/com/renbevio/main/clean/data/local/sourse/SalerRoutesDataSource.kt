/*
 * Lets callers use SalerRoutesDao through this class, which hands each call to the wrapped dao and
 * returns its result as is. getAll and getById return Flow streams for observation. The other
 * reads return plain values for one-off queries such as counts, the highest id and row lookups.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import kotlinx.coroutines.flow.Flow

class SalerRoutesDataSource(private val dao: SalerRoutesDao) : SalerRoutesDao {
    /**
     * Returns the Long that the DAO gives back for the inserted row.
     */
    override fun insert(entity: SalerRoutesEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<SalerRoutesEntity>) {
        dao.insertList(list)
    }

    override fun getAll(): Flow<List<SalerRoutesEntity>> {
        return dao.getAll()
    }

    /**
     * Streams the route with the given id as a Flow, rather than reading it once.
     */
    override fun getById(id: Int): Flow<SalerRoutesEntity> {
        return dao.getById(id)
    }

    override
    /**
     * The date bounds are passed as strings, so they must match the format the DAO query compares
     * against.
     */
    fun getMaxId(
        routeDateStart: String,
        routeDateEnd: String
    ): Long {
        return dao.getMaxId(routeDateStart, routeDateEnd)
    }

    override
    fun getPointsCountInRoute(
        routeDateStart: String,
        routeDateEnd: String
    ): Long {
        return dao.getPointsCountInRoute(routeDateStart, routeDateEnd)
    }

    override
    /**
     * The visited flag is an Int passed straight through; the DAO query sets which values count.
     */
    fun getPointsCountInRouteByVisited(
        routeDateStart: String,
        routeDateEnd: String,
        visited: Int
    ): Long {
        return dao.getPointsCountInRouteByVisited(routeDateStart, routeDateEnd, visited)
    }

    override
    fun clearSalerRoutesTable() {
        dao.clearSalerRoutesTable()
    }

    override
    /**
     * The Int? return type lets the DAO report a missing row as null, so callers must handle that
     * case.
     */
    fun getTodaySaleRouteRowId(
        pointOfSaleExtId: String,
        startDate: String,
        endDate: String
    ): Int? {
        return dao.getTodaySaleRouteRowId(pointOfSaleExtId, startDate, endDate)
    }

    override
    /**
     * Boolean counterpart to getTodaySaleRouteRowId; it takes the same point id and date range.
     */
    fun hasSaleRouteFromToday(
        pointOfSaleExtId: String,
        startDate: String,
        endDate: String
    ): Boolean {
        return dao.hasSaleRouteFromToday(pointOfSaleExtId, startDate, endDate)
    }
}
