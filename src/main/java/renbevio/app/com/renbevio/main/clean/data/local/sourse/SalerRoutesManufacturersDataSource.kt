/*
 * Lets callers use SalerRoutesManufacturersDao through this class, which forwards each call to the
 * wrapped dao and returns its result unchanged. Besides the generic insert, update, delete and
 * clear calls, it passes on queries keyed by a saler route id. These build manufacturer lists for
 * a visit, read time limits, clear a route's rows and insert rows for a sale point. All of the
 * filtering and joining happens in the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.VisitManufacturersDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity

class SalerRoutesManufacturersDataSource(private val dao: SalerRoutesManufacturersDao) : SalerRoutesManufacturersDao {

    override fun insert(entity: SalerRoutesManufacturersEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<SalerRoutesManufacturersEntity>) {
        dao.insert(entity)
    }

    override fun update(entity: SalerRoutesManufacturersEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<SalerRoutesManufacturersEntity>) {
        dao.update(entity)
    }

    override fun delete(entity: SalerRoutesManufacturersEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<SalerRoutesManufacturersEntity>) {
        dao.delete(entity)
    }

    override
    fun clearTable() {
        dao.clearTable()
    }

    override fun insertListIgnore(entity: List<SalerRoutesManufacturersEntity>) {
        dao.insertListIgnore(entity)
    }

    override
    /**
     * All three filters go to the DAO together. The visit id, route id and question header id list
     * are not checked here, and an empty header list is passed on as is.
     */
    fun getAllManufacturersByVisitId(
        visitId: String,
        salerRouteId: Int,
        questHeaderIds: List<String>
    ): List<VisitManufacturersDto> {
        return dao.getAllManufacturersByVisitId(visitId, salerRouteId, questHeaderIds)
    }

    /**
     * Returns a plain list read once, not a stream, so the result does not follow later changes to
     * the table.
     */
    override fun getManufacturerTimeLimitsBySalerRouteId(salerRouteId: Int): List<ManufacturerTimeLimitDto> {
        return dao.getManufacturerTimeLimitsBySalerRouteId(salerRouteId)
    }

    /**
     * Deletes only the rows tied to one route id, unlike clearTable, which empties everything.
     */
    override fun clearBySalerRouteId(salerRouteId: Int) {
        dao.clearBySalerRouteId(salerRouteId)
    }

    /**
     * Inserts rows built by the DAO from a route id and a sale point external id; no entity is
     * built in this class.
     */
    override fun insertByPoint(salerRouteId: Int, salePointExtId: String) {
        dao.insertByPoint(salerRouteId, salePointExtId)
    }


}
