/*
 * Forwards clearing and bulk insertion of product-to-group links to ProductsInGroupsDao without
 * changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsInGroupsEntity

class ProductsInGroupsDataSource constructor(private val dao: ProductsInGroupsDao) : ProductsInGroupsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    /**
     * Uses the same groupId plus ttExtIds scoping as the sale amounts and condition facts sources,
     * delegated directly.
     */
    override fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>) {
        dao.clearTableByGroupIdAndTTExtIds(groupId, ttExtIds)
    }

    override fun insertList(list: List<ProductsInGroupsEntity>) {
        return dao.insertList(list)
    }

}
