/*
 * Stores product group conditions. Besides clearTable and the BaseDao members, getByGroupId reads
 * one condition value for a group.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsConditionShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity

@Dao
interface ProductGroupsConditionsDao : BaseDao<ProductGroupsConditionsEntity> {

    /**
     * ORDER BY id with LIMIT 1 gives a list of at most one value, the one with the lowest id, and
     * an empty list when the group has no conditions.
     */
    @Query("""
        SELECT pgc.value
        FROM product_groups_conditions pgc 
        WHERE pgc.groupId = :groupId
        ORDER BY pgc.id ASC
        LIMIT 1
        """)
    fun getByGroupId(groupId: String): List<ProductGroupsConditionShortDto>

    @Query("DELETE FROM product_groups_conditions")
    fun clearTable()

}
