/*
 * Forwards clearing and bulk insertion of product group sale amounts to
 * ProductGroupsSaleAmountsDao, unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsSaleAmountsEntity

class ProductGroupsSaleAmountsDataSource constructor(private val dao: ProductGroupsSaleAmountsDao) : ProductGroupsSaleAmountsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    /**
     * groupId and the ttExtIds list go to the DAO untouched, so the choice of rows to clear is
     * made there.
     */
    override fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>) {
        dao.clearTableByGroupIdAndTTExtIds(groupId, ttExtIds)
    }

    override fun insertList(list: List<ProductGroupsSaleAmountsEntity>) {
        return dao.insertList(list)
    }

}
