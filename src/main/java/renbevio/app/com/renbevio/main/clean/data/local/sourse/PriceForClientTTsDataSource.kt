/*
 * Wraps a PriceForClientTTsDao and implements the same interface, forwarding each call with its
 * arguments and results unchanged, so this class can stand wherever the DAO type is expected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity

class PriceForClientTTsDataSource constructor(private val dao: PriceForClientTTsDao) : PriceForClientTTsDao {

    override fun deleteByTwinIds(twinIDs: List<String>) {
        return dao.deleteByTwinIds(twinIDs)
    }

    override fun deleteTable() {
        dao.deleteTable()
    }

    /**
     * This is a suspend function, so callers must invoke it from a coroutine; the nullable ttExtID
     * is handed through as it is.
     */
    override suspend fun getDataCount(ttExtID: String?): Long {
        return dao.getDataCount(ttExtID)
    }

    override fun getPriceHeaderIds(): List<String> {
        return dao.getPriceHeaderIds()
    }

    override fun insertList(list: List<PriceForClientTTsEntity>) {
        return dao.insertList(list)
    }

}
