/*
 * Holds promo budget activities and removes those that no budget item refers to.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetActivityEntity

@Dao
interface PromoBudgetActivitiesDao : BaseDao<PromoBudgetActivityEntity> {

    /**
     * Deletes only activities that no promo_budget_items row refers to. If any item has a NULL
     * activityId, NOT IN yields NULL and nothing is deleted.
     */
    @Query("DELETE FROM promo_budget_activities WHERE activityId NOT IN (SELECT activityId FROM promo_budget_items)")
    fun clearTable()

    @Query("DELETE FROM promo_budget_activities WHERE activityId NOT IN (SELECT activityId FROM promo_budget_items WHERE pointOfSaleId IN (:salePointIds))")
    fun clearTableBySalePointIds(salePointIds: List<String>)

    @Query(
        """SELECT *
        FROM promo_budget_activities 
        WHERE activityId IN (:promoActivities)
    """
    )
    fun getPromoBudgetActivities(promoActivities: List<String>): List<PromoBudgetActivityEntity>

}
