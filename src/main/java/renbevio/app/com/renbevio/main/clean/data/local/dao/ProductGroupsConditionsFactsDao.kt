/*
 * Clears rows of product_groups_conditions_facts, either all of them or those for one groupId and
 * a set of ttExtIds; the other members come from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity

@Dao
interface ProductGroupsConditionsFactsDao : BaseDao<ProductGroupsConditionsFactsEntity> {

    @Query("DELETE FROM product_groups_conditions_facts WHERE groupId = :groupId AND ttExtId IN (:ttExtIds)")
    fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>)

    @Query("DELETE FROM product_groups_conditions_facts")
    fun clearTable()

}
