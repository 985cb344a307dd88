/*
 * Forwards each PointOfSaleRegionDao method to the DAO supplied at construction and returns its
 * result untouched, giving the region table the same access path as the other sale point sources.
 * Like getAll in the formats source, getAll here returns a plain List with no thread switch, so
 * the query runs on the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity

class PointOfSaleRegionsDataSource(private val dao: PointOfSaleRegionDao) : PointOfSaleRegionDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PointOfSaleRegionEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PointOfSaleRegionEntity>) {
        dao.delete(entity)
    }

    override fun getAll(): List<PointOfSaleRegionEntity> {
        return dao.getAll()
    }

    override fun insert(entity: PointOfSaleRegionEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PointOfSaleRegionEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PointOfSaleRegionEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: PointOfSaleRegionEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PointOfSaleRegionEntity>) {
        dao.update(entity)
    }
}
