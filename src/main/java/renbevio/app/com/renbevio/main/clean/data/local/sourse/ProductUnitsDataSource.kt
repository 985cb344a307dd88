/*
 * Wraps ProductUnitsDao and implements it, forwarding each single-entity and list overload of
 * delete, insert and update, plus insertListIgnore and clearTable, straight to the dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity

class ProductUnitsDataSource constructor(private val dao: ProductUnitsDao) : ProductUnitsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: ProductUnitsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<ProductUnitsEntity>) {
        dao.delete(entity)
    }

    /**
     * Unlike the product and group sources, insert here returns Unit, so callers get no Long back
     * from the DAO.
     */
    override fun insert(entity: ProductUnitsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<ProductUnitsEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<ProductUnitsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: ProductUnitsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<ProductUnitsEntity>) {
        dao.update(entity)
    }
}
