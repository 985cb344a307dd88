/*
 * Passes calls straight through to PriceItemsDao: each override calls the same-named dao method
 * with the same arguments and returns its result, so any change in behaviour belongs in the DAO,
 * not here.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import kotlinx.coroutines.flow.Flow

class PriceItemsDataSource constructor(private val dao: PriceItemsDao) : PriceItemsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun deleteByPriceHeaders(priceHeaders: String) {
        dao.deleteByPriceHeaders(priceHeaders)
    }

    override fun deleteByPriceHeadersList(priceHeaders: List<String>) {
        dao.deleteByPriceHeadersList(priceHeaders)
    }

    override fun getAll(): Flow<List<PriceItemsEntity>> {
        return dao.getAll()
    }

    /**
     * The element type is nullable, so collectors must handle a null value, unlike the non-null
     * getById in the header and product sources.
     */
    override fun getById(id: String): Flow<PriceItemsEntity?> {
        return dao.getById(id)
    }

    override fun getPriceItemsByOrderHeaderId(
        priceHeaderId: String,
        orderHeaderId: String
    ): List<PriceItemsEntity> {
        // Both ids are Strings, so the argument order must stay priceHeaderId then orderHeaderId;
        // swapping them would still compile.
        return dao.getPriceItemsByOrderHeaderId(priceHeaderId, orderHeaderId)
    }

    override fun insert(entity: PriceItemsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<PriceItemsEntity>) {
        return dao.insertList(list)
    }

}
