/*
 * Implements CategoriesOfProductsDao by forwarding each call to the wrapped dao. It offers single
 * and list variants of insert, update and delete, plus clearTable and insertListIgnore, and none
 * of them adds logic.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity

class CategoriesOfProductsDataSource(private val dao: CategoriesOfProductsDao) : CategoriesOfProductsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: CategoriesOfProductsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<CategoriesOfProductsEntity>) {
        dao.delete(entity)
    }

    override fun insert(entity: CategoriesOfProductsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<CategoriesOfProductsEntity>) {
        dao.insert(entity)
    }

    /**
     * Kept separate from insert(List) because the dao declares it as a distinct operation. The
     * list is passed through unchanged.
     */
    override fun insertListIgnore(entity: List<CategoriesOfProductsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: CategoriesOfProductsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<CategoriesOfProductsEntity>) {
        dao.update(entity)
    }
}
