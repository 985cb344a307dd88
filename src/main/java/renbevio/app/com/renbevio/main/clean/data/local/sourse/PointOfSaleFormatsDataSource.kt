/*
 * Hands every PointOfSaleFormatDao call to the wrapped DAO, so reads and writes of sale point
 * formats behave exactly as the DAO defines. getAll returns a plain List rather than LiveData or
 * Flow, and the wrapper does no thread switching, so the query runs on whichever thread the caller
 * uses.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity

class PointOfSaleFormatsDataSource(private val dao: PointOfSaleFormatDao) : PointOfSaleFormatDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PointOfSaleFormatEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PointOfSaleFormatEntity>) {
        dao.delete(entity)
    }

    override fun getAll(): List<PointOfSaleFormatEntity> {
        return dao.getAll()
    }

    override fun insert(entity: PointOfSaleFormatEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PointOfSaleFormatEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PointOfSaleFormatEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: PointOfSaleFormatEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PointOfSaleFormatEntity>) {
        dao.update(entity)
    }
}
