/*
 * Reads promo budget rows into PromoBudgetDto and deletes stored budgets. The four reads share one
 * inner query. It joins promo actions of type 2 with status execution or confirmed and lock 0 to
 * checked, unlocked promo sale points, their promo_budgets rows, budget items, sale point names
 * and products by EAN. Each candidate gets a budget item id chosen from isActiveOrders, then must
 * pass the isPromoAvailable SQL function and the period test on portion_info.currentDate. The
 * returned promoBudgetId carries that chosen budget item id, not ppro.budgetId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget.PromoBudgetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetEntity

/**
 * Inserts and updates come from BaseDao; the members declared here only read budgets or delete
 * them.
 */
@Dao
interface PromoBudgetsDao : BaseDao<PromoBudgetEntity> {

    /**
     * promoBudgetItemId follows psp.isActiveOrders. For 0 it is the budgetItemId of one
     * promo_budget_used_by_sale_point row of the same activity with isOutOfBudget 0, netAmount
     * above 0 and a point that is NULL or differs from the action's; with no such row it is 0. For
     * any other value, NULL included because CASE NULL WHEN 0 does not match, it is ppro.budgetId.
     * Example: isActiveOrders 1 and budgetId 'B7' give 'B7'. isActiveOrders 0 with no such used
     * row gives 0, so the row stays only with postponedPayment 1.
     */
    @Query("""
        SELECT promoB.activityId AS promoId, promoB.salePointId AS pointOfSaleId,
                promoB.salePoint AS salePointName, promoB.salePointFormat AS salePointChannel,
                promoB.activityName AS promoName, promoB.promoBudgetItemId AS promoBudgetId,
                promoB.ean AS productEan,
                promoB.activityCategory AS promoCategory, promoB.eanType AS productEanType,
                promoB.promoisMultisale AS promoisMultisale                
        FROM (

                SELECT( CASE psp.isActiveOrders
                        WHEN 0 THEN 
                            COALESCE(
                                (
                                    SELECT pbu2.budgetItemId
                                    FROM promo_budget_used_by_sale_point AS pbu2
                                    WHERE 
                                        -- Берем все списания для этой же акции, где pointOfSaleId пустой/NULL/не совпадает с текущей точкой
                                        pbu2.isOutOfBudget == 0 AND pbu2.netAmount > 0
                                        AND pbu2.activityId = ppro.categoryId
                                        AND (pbu2.pointOfSaleId IS NULL OR pbu2.pointOfSaleId != pro.pointOfSaleId)
                                    ORDER BY ppro.categoryId ASC
                                    LIMIT 1
                                ),
                                0
                            )
                        
                        ELSE ppro.budgetId
                    END ) AS promoBudgetItemId,
                
                    (select activityStartPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoStartPeriod,
                    (select activityEndPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoEndPeriod,
                    (select activityName from promo_budget_activities where activityId = ppro.categoryId) as activityName,
                    (select activityCategory from promo_budget_activities where activityId = ppro.categoryId) as activityCategory,
                    (select eanType from promo_budget_activities where activityId = ppro.categoryId) as eanType,
                    (select (isMultisale) from promo_budget_activities where activityId = ppro.categoryId) as promoisMultisale,
                    COALESCE(pro.postponedPaymentTerm, 0) as postponedPaymentTerm,
                    COALESCE(pro.orderHeaderId , 0 )as orderHeadID,
                    COALESCE(ppro.budgetId, 0) AS promoBudgetId,
                    COALESCE(mainPbi.promoBudgetId, promoBudgetId) AS mainPromoBudgetId,
                
                    psp.isActiveOrders as isActiveOrders,
                    ppsp.nameExtID AS salePoint,
                    ppsp.formatId AS salePointFormat,
                    ppro.activityId AS activityId,
                    pp.ean AS ean,
                    ppro.ean as promoEan,
                    ppro.activityId as categoryId,
                    ppro.activityId,
                    ppro.salePointId AS pointOfSaleId,
                    ppro.salePointId AS salePointId,
                    COALESCE(pro.postponedPayment, 0) as postponedPayment
                    

                
                FROM promo_action AS pro
                LEFT JOIN promo_sale_points AS psp ON pro.extID = psp.promo
                LEFT JOIN promo_budgets AS ppro ON pro.extID = ppro.activityId
                LEFT JOIN promo_budget_items AS pbi ON ppro.budgetId = pbi.promoBudgetItemId
                LEFT JOIN promo_budget_items AS mainPbi ON ppro.budgetId = mainPbi.promoBudgetItemId
                LEFT JOIN sale_points_of_sale AS ppsp ON ppro.salePointId = ppsp.id
                LEFT JOIN products AS pp ON ppro.ean = pp.ean
                WHERE pro.endDate >= strftime('%Y-%m') || '-1'
                AND pro.startDate <= strftime('%Y-%m') || '-1'
                AND pro.status in ('execution','confirmed')
                AND pro.lock = 0 
                AND (pro.typeId = 2 or pro.typeId = 2) 
                AND psp.promo is not null
                AND psp.lock = 0
                AND psp.checked = 1
                AND ((ppro.budgetId is not null AND pbi.promoBudgetItemId is not null) OR (pro.postponedPayment = 1 AND pro.postponedPaymentTerm is not null)) 
            ) promoB

        WHERE ( ( promoB.promoBudgetItemId <> 0 and promoB.promoBudgetId <> 0 ) 
                or ( promoB.postponedPayment = 1 ) 
            )
            AND ( SELECT isPromoAvailable( promoB.pointOfSaleId , promoB.promoBudgetId , promoB.isActiveOrders ) 
                as res) = 1
	        AND (( select currentDate from portion_info ) between promoB.promoStartPeriod AND promoB.promoEndPeriod)
	      	and promoB.activityId in (:promoActivities)

        ORDER BY salePointId , 
                CASE ean WHEN promoEan THEN 1 else 2 end
    """
    )
    /**
     * Inner rows need psp.promo to be non-NULL, which drops actions with no promo_sale_points row.
     * They also need either a budget with a matching budget item, or postponedPayment 1 with a
     * term set. The period columns are looked up through ppro.categoryId, so a row with no joined
     * budget gets NULL periods, fails the BETWEEN test and is never returned. Here budgets join on
     * activity only, so each budget of an action pairs with each of its sale points, and the point
     * and its name come from the budget. A NULL postponedPayment counts as 0.
     */
    fun getPromoBudgetsByParams(
        promoActivities: List<String>
    ): List<PromoBudgetDto>


    /**
     * The action date tests compare pro.startDate and pro.endDate as text with the current year
     * and month followed by '-1', and strftime reads the clock in UTC, so stored dates must share
     * that text form to compare as intended. The final ORDER BY puts rows whose EAN matched a
     * product first within each salePointId, because an unmatched product leaves ean NULL and the
     * CASE gives 2. Several products that share a budget EAN each add a row.
     */
    @Query("""
        SELECT promoB.activityId AS promoId, promoB.salePointId AS pointOfSaleId,
                promoB.salePoint AS salePointName, promoB.salePointFormat AS salePointChannel,
                promoB.activityName AS promoName, promoB.promoBudgetItemId AS promoBudgetId,
                promoB.ean AS productEan,
                promoB.activityCategory AS promoCategory, promoB.eanType AS productEanType,
                promoB.promoisMultisale AS promoisMultisale                
        FROM (

                SELECT( CASE psp.isActiveOrders
                        WHEN 0 THEN 
                            COALESCE(
                                (
                                    SELECT pbu2.budgetItemId
                                    FROM promo_budget_used_by_sale_point AS pbu2
                                    WHERE 
                                        -- Берем все списания для этой же акции, где pointOfSaleId пустой/NULL/не совпадает с текущей точкой
                                        pbu2.isOutOfBudget == 0 AND pbu2.netAmount > 0
                                        AND pbu2.activityId = ppro.categoryId
                                        AND (pbu2.pointOfSaleId IS NULL OR pbu2.pointOfSaleId != pro.pointOfSaleId)
                                    ORDER BY ppro.categoryId ASC
                                    LIMIT 1
                                ),
                                0
                            )
                        
                        ELSE ppro.budgetId
                    END ) AS promoBudgetItemId,
                
                    (select activityStartPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoStartPeriod,
                    (select activityEndPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoEndPeriod,
                    (select activityName from promo_budget_activities where activityId = ppro.categoryId) as activityName,
                    (select activityCategory from promo_budget_activities where activityId = ppro.categoryId) as activityCategory,
                    (select eanType from promo_budget_activities where activityId = ppro.categoryId) as eanType,
                    (select (isMultisale) from promo_budget_activities where activityId = ppro.categoryId) as promoisMultisale,
                    COALESCE(pro.postponedPaymentTerm, 0) as postponedPaymentTerm,
                    COALESCE(pro.orderHeaderId , 0 )as orderHeadID,
                    COALESCE(ppro.budgetId, 0) AS promoBudgetId,
                    COALESCE(mainPbi.promoBudgetId, promoBudgetId) AS mainPromoBudgetId,
                
                    psp.isActiveOrders as isActiveOrders,
                    ppsp.nameExtID AS salePoint,
                    ppsp.formatId AS salePointFormat,
                    ppro.activityId AS activityId,
                    pp.ean AS ean,
                    ppro.ean as promoEan,
                    ppro.activityId as categoryId,
                    ppro.activityId,
                    ppro.salePointId AS pointOfSaleId,
                    ppro.salePointId AS salePointId,
                    COALESCE(pro.postponedPayment, 0) as postponedPayment
                    

                
                FROM promo_action AS pro
                LEFT JOIN promo_sale_points AS psp ON pro.extID = psp.promo
                LEFT JOIN promo_budgets AS ppro ON pro.extID = ppro.activityId
                LEFT JOIN promo_budget_items AS pbi ON ppro.budgetId = pbi.promoBudgetItemId
                LEFT JOIN promo_budget_items AS mainPbi ON ppro.budgetId = mainPbi.promoBudgetItemId
                LEFT JOIN sale_points_of_sale AS ppsp ON ppro.salePointId = ppsp.id
                LEFT JOIN products AS pp ON ppro.ean = pp.ean
                WHERE pro.endDate >= strftime('%Y-%m') || '-1'
                AND pro.startDate <= strftime('%Y-%m') || '-1'
                AND pro.status in ('execution','confirmed')
                AND pro.lock = 0 
                AND (pro.typeId = 2 or pro.typeId = 2) 
                AND psp.promo is not null
                AND psp.lock = 0
                AND psp.checked = 1
                AND ((ppro.budgetId is not null AND pbi.promoBudgetItemId is not null) OR (pro.postponedPayment = 1 AND pro.postponedPaymentTerm is not null)) 
            ) promoB

        WHERE ( ( promoB.promoBudgetItemId <> 0 and promoB.promoBudgetId <> 0 ) 
                or ( promoB.postponedPayment = 1 ) 
            )
            AND ( SELECT isPromoAvailable( promoB.pointOfSaleId , promoB.promoBudgetId , promoB.isActiveOrders ) 
                as res) = 1
	        AND (( select currentDate from portion_info ) between promoB.promoStartPeriod AND promoB.promoEndPeriod)
	      	and promoB.activityId in (:promoActivities)
        ORDER BY salePointId , 
                CASE ean WHEN promoEan THEN 1 else 2 end
    """)
    /**
     * Runs the same query text as getPromoBudgetsByParams(promoActivities) and returns every row
     * that passes, since the outer query has no LIMIT. An activity id absent from promoActivities
     * excludes its rows, and an empty list returns none. isPromoAvailable receives the point id,
     * ppro.budgetId or 0, and isActiveOrders.
     */
    fun getPromoBudgetsByPromoIdsLimitOne(
        promoActivities: List<String>,
    ): List<PromoBudgetDto>

    /**
     * Differs from the two queries above in its joins: a budget joins only when its salePointId
     * equals the salePoint of the promo sale point, and the sale point name is looked up by
     * psp.salePoint. Example: an action with sale points P1 and P2 and one budget for each gives
     * two candidate rows here, instead of the four that the join on activity alone produces. A
     * promo sale point with no budget of its own gets NULL budget columns and, as above, fails the
     * period test.
     */
    @Query("""
        SELECT promoB.activityId AS promoId, promoB.salePointId AS pointOfSaleId,
                promoB.salePoint AS salePointName, promoB.salePointFormat AS salePointChannel,
                promoB.activityName AS promoName, promoB.promoBudgetItemId AS promoBudgetId,
                promoB.ean AS productEan,
                promoB.activityCategory AS promoCategory, promoB.eanType AS productEanType,
                promoB.promoisMultisale AS promoisMultisale                
        FROM (

                SELECT( CASE psp.isActiveOrders
                        WHEN 0 THEN 
                            COALESCE(
                                (
                                    SELECT pbu2.budgetItemId
                                    FROM promo_budget_used_by_sale_point AS pbu2
                                    WHERE 
                                        -- Берем все списания для этой же акции, где pointOfSaleId пустой/NULL/не совпадает с текущей точкой
                                        pbu2.isOutOfBudget == 0 AND pbu2.netAmount > 0
                                        AND pbu2.activityId = ppro.categoryId
                                        AND (pbu2.pointOfSaleId IS NULL OR pbu2.pointOfSaleId != pro.pointOfSaleId)
                                    ORDER BY ppro.categoryId ASC
                                    LIMIT 1
                                ),
                                0
                            )
                        
                        ELSE ppro.budgetId
                    END ) AS promoBudgetItemId,
                
                    (select activityStartPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoStartPeriod,
                    (select activityEndPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoEndPeriod,
                    (select activityName from promo_budget_activities where activityId = ppro.categoryId) as activityName,
                    (select activityCategory from promo_budget_activities where activityId = ppro.categoryId) as activityCategory,
                    (select eanType from promo_budget_activities where activityId = ppro.categoryId) as eanType,
                    (select (isMultisale) from promo_budget_activities where activityId = ppro.categoryId) as promoisMultisale,
                    COALESCE(pro.postponedPaymentTerm, 0) as postponedPaymentTerm,
                    COALESCE(pro.orderHeaderId , 0 )as orderHeadID,
                    COALESCE(ppro.budgetId, 0) AS promoBudgetId,
                    COALESCE(mainPbi.promoBudgetId, promoBudgetId) AS mainPromoBudgetId,
                
                    psp.isActiveOrders as isActiveOrders,
                    ppsp.nameExtID AS salePoint,
                    ppsp.formatId AS salePointFormat,
                    ppro.activityId AS activityId,
                    pp.ean AS ean,
                    ppro.ean as promoEan,
                    ppro.activityId as categoryId,
                    ppro.salePointId AS pointOfSaleId,
                    ppro.salePointId AS salePointId,
                    COALESCE(pro.postponedPayment, 0) as postponedPayment

                
                FROM promo_action AS pro
                LEFT JOIN promo_sale_points AS psp ON pro.extID = psp.promo
                LEFT JOIN promo_budgets AS ppro ON pro.extID = ppro.activityId AND ppro.salePointId = psp.salePoint
                LEFT JOIN promo_budget_items AS pbi ON ppro.budgetId = pbi.promoBudgetItemId
                LEFT JOIN promo_budget_items AS mainPbi ON ppro.budgetId = mainPbi.promoBudgetItemId
                LEFT JOIN sale_points_of_sale AS ppsp ON psp.salePoint = ppsp.id
                LEFT JOIN products AS pp ON ppro.ean = pp.ean
                WHERE pro.endDate >= strftime('%Y-%m') || '-1'
                AND pro.startDate <= strftime('%Y-%m') || '-1'
                AND pro.status in ('execution','confirmed')
                AND pro.lock = 0 
                AND (pro.typeId = 2 or pro.typeId = 2) 
                AND psp.promo is not null
                AND psp.lock = 0
                AND psp.checked = 1
                AND ((ppro.budgetId is not null AND pbi.promoBudgetItemId is not null) OR (pro.postponedPayment = 1 AND pro.postponedPaymentTerm is not null)) 
            ) promoB

        WHERE ( ( promoB.promoBudgetItemId <> 0 and promoB.promoBudgetId <> 0 )  
                or ( promoB.postponedPayment = 1 ) 
            )
            AND ( SELECT isPromoAvailable( promoB.pointOfSaleId , promoB.promoBudgetId , promoB.isActiveOrders ) 
                as res) = 1
	        AND (( select currentDate from portion_info ) between promoB.promoStartPeriod AND promoB.promoEndPeriod)
	      	AND promoB.activityID in (:promoActivities) and promoB.promoisMultisale = :activityTypeId

        ORDER BY salePointId , 
            CASE ean WHEN promoEan THEN 1 else 2 end , promoBudgetId
    """)
    /**
     * activityTypeId is compared with the isMultisale value of the activity, so only rows of that
     * kind are returned. Within each salePointId and EAN rank, ties sort ascending by
     * promoBudgetId. SQLite resolves that name to the output column, which holds the chosen budget
     * item id.
     */
    fun getPromoBudgetsByParams(
        promoActivities: List<String>,
        activityTypeId : Int
    ): List<PromoBudgetDto>

    /**
     * Uses the same joins, filters and order as the isMultisale overload above but takes no
     * activity id list. It returns qualifying rows of every action whose activity has isMultisale
     * equal to activityTypeId.
     */
    @Query("""
        SELECT promoB.activityId AS promoId, promoB.salePointId AS pointOfSaleId,
                promoB.salePoint AS salePointName, promoB.salePointFormat AS salePointChannel,
                promoB.activityName AS promoName, promoB.promoBudgetItemId AS promoBudgetId,
                promoB.ean AS productEan,
                promoB.activityCategory AS promoCategory, promoB.eanType AS productEanType,
                promoB.promoisMultisale AS promoisMultisale                
        FROM (

                SELECT( CASE psp.isActiveOrders
                        WHEN 0 THEN 
                            COALESCE(
                                (
                                    SELECT pbu2.budgetItemId
                                    FROM promo_budget_used_by_sale_point AS pbu2
                                    WHERE 
                                        pbu2.isOutOfBudget == 0 AND pbu2.netAmount > 0
                                        AND pbu2.activityId = ppro.categoryId
                                        AND (pbu2.pointOfSaleId IS NULL OR pbu2.pointOfSaleId != pro.pointOfSaleId)
                                    ORDER BY ppro.categoryId ASC
                                    LIMIT 1
                                ),
                                0
                            )
                        
                        ELSE ppro.budgetId
                    END ) AS promoBudgetItemId,
                
                    (select activityStartPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoStartPeriod,
                    (select activityEndPeriod from promo_budget_activities where activityId = ppro.categoryId) as promoEndPeriod,
                    (select activityName from promo_budget_activities where activityId = ppro.categoryId) as activityName,
                    (select activityCategory from promo_budget_activities where activityId = ppro.categoryId) as activityCategory,
                    (select eanType from promo_budget_activities where activityId = ppro.categoryId) as eanType,
                    (select (isMultisale) from promo_budget_activities where activityId = ppro.categoryId) as promoisMultisale,
                    COALESCE(pro.postponedPaymentTerm, 0) as postponedPaymentTerm,
                    COALESCE(pro.orderHeaderId , 0 )as orderHeadID,
                    COALESCE(ppro.budgetId, 0) AS promoBudgetId,
                    COALESCE(mainPbi.promoBudgetId, promoBudgetId) AS mainPromoBudgetId,
                
                    psp.isActiveOrders as isActiveOrders,
                    ppsp.nameExtID AS salePoint,
                    ppsp.formatId AS salePointFormat,
                    ppro.activityId AS activityId,
                    pp.ean AS ean,
                    ppro.ean as promoEan,
                    ppro.activityId as categoryId,
                    ppro.salePointId AS pointOfSaleId,
                    ppro.salePointId AS salePointId,
                    COALESCE(pro.postponedPayment, 0) as postponedPayment

                
                FROM promo_action AS pro
                LEFT JOIN promo_sale_points AS psp ON pro.extID = psp.promo
                LEFT JOIN promo_budgets AS ppro ON pro.extID = ppro.activityId AND ppro.salePointId = psp.salePoint
                LEFT JOIN promo_budget_items AS pbi ON ppro.budgetId = pbi.promoBudgetItemId
                LEFT JOIN promo_budget_items AS mainPbi ON ppro.budgetId = mainPbi.promoBudgetItemId
                LEFT JOIN sale_points_of_sale AS ppsp ON psp.salePoint = ppsp.id
                LEFT JOIN products AS pp ON ppro.ean = pp.ean
                WHERE pro.endDate >= strftime('%Y-%m') || '-1'
                AND pro.startDate <= strftime('%Y-%m') || '-1'
                AND pro.status in ('execution','confirmed')
                AND pro.lock = 0 
                AND (pro.typeId = 2 or pro.typeId = 2) 
                AND psp.promo is not null
                AND psp.lock = 0
                AND psp.checked = 1
                AND ((ppro.budgetId is not null AND pbi.promoBudgetItemId is not null) OR (pro.postponedPayment = 1 AND pro.postponedPaymentTerm is not null)) 
            ) promoB

        WHERE ( ( promoB.promoBudgetItemId <> 0 and promoB.promoBudgetId <> 0 )  
                or ( promoB.postponedPayment = 1 ) 
            )
            AND ( SELECT isPromoAvailable( promoB.pointOfSaleId , promoB.promoBudgetId , promoB.isActiveOrders ) 
                as res) = 1
	        AND (( select currentDate from portion_info ) between promoB.promoStartPeriod AND promoB.promoEndPeriod)
	      	AND promoB.promoisMultisale = :activityTypeId

        ORDER BY salePointId , 
            CASE ean WHEN promoEan THEN 1 else 2 end , promoBudgetId
    """)
    /**
     * Rows of different actions interleave, because the first sort key is salePointId, not the
     * action.
     */
    fun getMultiPromoBudgetsByParams(
        activityTypeId: Int
    ): List<PromoBudgetDto>

    /**
     * Deletes budgets whose activityId is in the list; an empty list deletes nothing.
     */
    @Query("DELETE FROM promo_budgets WHERE activityId IN (:tradePromoIds)")
    fun clearByActivityIds(tradePromoIds: List<String>)

    /**
     * Empties promo_budgets; since every returned row needs a budget row, all four reads then
     * return empty lists.
     */
    @Query("DELETE FROM promo_budgets")
    fun clearTable()

    /**
     * count over the constant string counts every row, so the result is true when promo_budgets
     * holds at least one row and false when it is empty.
     */
    @Query("SELECT (count('budgetId')>0) FROM promo_budgets")
    fun hasPromoBudgets(): Boolean
}
