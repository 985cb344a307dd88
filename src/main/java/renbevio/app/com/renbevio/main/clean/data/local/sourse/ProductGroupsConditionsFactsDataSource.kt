/*
 * Delegates every ProductGroupsConditionsFactsDao call to the wrapped dao, keeping argument order
 * and results as they are, so callers see the DAO's behaviour with nothing added.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity

class ProductGroupsConditionsFactsDataSource constructor(private val dao: ProductGroupsConditionsFactsDao) : ProductGroupsConditionsFactsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    /**
     * Limits the clear to one groupId and a list of ttExtIds, both passed through unchanged; what
     * an empty list does is up to the DAO.
     */
    override fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>) {
        dao.clearTableByGroupIdAndTTExtIds(groupId, ttExtIds)
    }


    override fun delete(entity: ProductGroupsConditionsFactsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<ProductGroupsConditionsFactsEntity>) {
        dao.delete(entity)
    }

    override fun insert(entity: ProductGroupsConditionsFactsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<ProductGroupsConditionsFactsEntity>) {
        dao.insert(entity)
    }

    /**
     * A third insert path beside the single and list overloads, forwarded to the DAO's own
     * insertListIgnore.
     */
    override fun insertListIgnore(entity: List<ProductGroupsConditionsFactsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: ProductGroupsConditionsFactsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<ProductGroupsConditionsFactsEntity>) {
        dao.update(entity)
    }
}
