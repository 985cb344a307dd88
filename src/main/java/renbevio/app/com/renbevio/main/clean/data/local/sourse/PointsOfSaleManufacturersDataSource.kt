/*
 * Fronts the manufacturers-per-point table by implementing PointsOfSaleManufacturersDao and
 * passing each call, with unchanged arguments, to the injected dao. Writes come in single-entity
 * and list forms, plus an insertListIgnore variant. Reads are a raw SupportSQLiteQuery and a
 * lookup that returns ManufacturerTimeLimitDto rows for one point. The only state kept is the dao
 * reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity

class PointsOfSaleManufacturersDataSource (private val dao: PointsOfSaleManufacturersDao) : PointsOfSaleManufacturersDao {

    override fun clearTable() {
        dao.clearTable()
    }

    /**
     * The id list is forwarded as given. An empty list is passed through, and its effect is up to
     * the dao.
     */
    override fun clearTableByIds(pontIds: List<String>) {
        dao.clearTableByIds(pontIds)
    }

    override fun delete(entity: PointsOfSaleManufacturersEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PointsOfSaleManufacturersEntity>) {
        dao.delete(entity)
    }

    /**
     * The caller-built query runs unchanged, with no validation here.
     */
    override fun getListForFilteredFiled(query: SupportSQLiteQuery): List<String> {
        return dao.getListForFilteredFiled(query)
    }

    /**
     * Returns the dto list from the dao with no mapping or filtering.
     */
    override fun getManufacturerTimeLimitsBySalePointExtId(salePointExtId: String): List<ManufacturerTimeLimitDto> {
        return dao.getManufacturerTimeLimitsBySalePointExtId(salePointExtId)
    }

    override fun insert(entity: PointsOfSaleManufacturersEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PointsOfSaleManufacturersEntity>) {
        dao.insert(entity)
    }

    /**
     * This is a separate path from insert(List), so the caller chooses which dao insert handles
     * the list.
     */
    override fun insertListIgnore(entity: List<PointsOfSaleManufacturersEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: PointsOfSaleManufacturersEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PointsOfSaleManufacturersEntity>) {
        dao.update(entity)
    }

}
