/*
 * Reads and writes product groups and builds colour data for them per point. getColorsByConditions
 * and getColorsByConditionsAndProductId join each group with growthActive = 1 to its condition
 * facts, which are joined into text lists with '|'. They also join the latest sales date of the
 * point, from which they derive extendedDate. getColorsBySales and getColorsBySalesForTempOrder
 * instead tie groups to products in TempOrderItems through ProductsInGroups rules that match the
 * point by id, channel, retailer or territorial feature. getExtendedDateQuery returns that date
 * expression as text.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductGroupsDao {
    /**
     * Room re-emits the whole list whenever product_groups changes.
     */
    @Query("select * From product_groups")
    fun getAll(): Flow<List<ProductGroupsEntity>>

    /**
     * invisibleInOrder is compared exactly, so the argument must match the stored value, such as 0
     * or 1.
     */
    @Query("select * From product_groups WHERE invisibleInOrder = :invisibleInOrder")
    fun getAllByVisibleInOrder(invisibleInOrder: Int): List<ProductGroupsEntity>

    @Query("SELECT * FROM product_groups WHERE extID= :id")
    fun getById(id:String): Flow<ProductGroupsEntity>

    /**
     * REPLACE removes any row with the same key before each insert, so a reloaded group overwrites
     * the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductGroupsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProductGroupsEntity): Long

    @Query("Delete From product_groups")
    fun clearTable()

    /**
     * Facts come from two branches. Types 1 and 2 (the defaults of the exist parameters) take
     * facts of this point for products absent from order_items and mark them batched '0'. Types 3
     * and 4 take facts, with no point filter, for products present in order_items and mark them
     * batched '1'. Each branch joins values with '|' per groupText, type and isShow, and
     * needShowProduct is 1 only when isShow = 1, so a NULL isShow gives 0. The outer grouping then
     * joins those strings again with '|' for types 1 and 3. For types 2 and 4 it uses the facts of
     * one branch row.
     */
    @Query("""
        SELECT DISTINCT pg.extID AS extID, pgc.facts AS facts, pgc.type AS type, pgc.batched AS batched, pg.colorLowFrom AS colorLowFrom, pg.colorMiddleFrom AS colorMiddleFrom, pg.colorHighFrom AS colorHighFrom, pg.isFacing AS isFacing, pg.isAmount AS isAmount, pg.productsInfo AS productsInfo, pg.invisibleInOrder AS invisibleInOrder, pg.isConditionable AS isConditionable, pg.extdPeriodType AS extdPeriodType, DATE(sf.dateInfo, '-' || CASE WHEN pg.extdPeriodType = 'week' THEN pg.extdPeriodValue * 7 ELSE pg.extdPeriodValue END || ' ' || CASE WHEN pg.extdPeriodType = 'month' THEN 'months' ELSE 'days' END) AS extendedDate, pgc.needShowProduct AS needShowProduct
        FROM product_groups pg 
	        INNER JOIN (
		        SELECT batchedTool.groupId, batchedTool.groupText, batchedTool.type, IF (batchedTool.type = :conditionTypeExistOrders OR batchedTool.type = :conditionTypeNotExistOrders, group_concat(batchedTool.facts,"|"), batchedTool.facts) AS facts, needShowProduct, batchedTool.batched
			    FROM (
			        SELECT groupId, groupText, type, '0' AS batched, GROUP_CONCAT(value, "|") AS facts, CASE WHEN isShow = 1 then 1 else 0 end as needShowProduct
				    FROM product_groups_conditions_facts
				    INNER JOIN product_groups_conditions ON product_groups_conditions_facts.groupId = product_groups_conditions.extId
				    WHERE (type = :conditionTypeExistOrders OR type = :conditionTypeExistSales) AND productExtId NOT IN (SELECT DISTINCT product FROM order_items) AND ttExtId = :pointOfSaleExtId
				    GROUP BY groupText, type, isShow
				    UNION 
				    SELECT groupId, groupText, type, '1' AS batched, GROUP_CONCAT(value, "|") AS facts, CASE WHEN isShow = 1 then 1 else 0 end as needShowProduct
				    FROM product_groups_conditions_facts
				    INNER JOIN product_groups_conditions ON product_groups_conditions_facts.groupId = product_groups_conditions.extId
				    WHERE (type = :conditionTypeNotExistOrders OR type = :conditionTypeNotExistSales) AND productExtId IN (SELECT DISTINCT product FROM order_items)
				    GROUP BY groupText, type, isShow
			    ) AS batchedTool 
                GROUP BY batchedTool.groupText, batchedTool.type, batchedTool.batched
            ) AS pgc
		ON pgc.groupId = pg.extId
		INNER JOIN (
		     SELECT '1' AS typeID, MAX(effectiveDate) AS dateInfo FROM sales WHERE ttExtId = :pointOfSaleExtId
		     UNION
	         SELECT '2' AS typeID, MAX(effectiveDate) AS dateInfo FROM sales WHERE ttExtId = :pointOfSaleExtId
            UNION
              SELECT '3' AS typeID, MAX(saleDate) AS dateInfo FROM sale_orders WHERE status = "docSent" and docId!=Null AND pointOfSaleId = :pointOfSaleExtId
	    ORDER BY typeID ASC
            LIMIT 1
		 ) AS sf
	     WHERE pg.growthActive = 1
	     ORDER BY needShowProduct DESC, pg.priority ASC
    """)
    /**
     * sf always has one row, since an aggregate with no GROUP BY returns a row even when there are
     * no sales. ORDER BY typeID LIMIT 1 keeps typeID '1', the latest effectiveDate of this point
     * in sales. extendedDate moves that date back: 'week' with value 2 gives '-14 days', 'month'
     * with 3 gives '-3 months', and any other type with 5 gives '-5 days'. With no sales the date
     * is NULL, and so is extendedDate. Rows sort with needShowProduct 1 first, then by ascending
     * priority.
     */
    fun getColorsByConditions(pointOfSaleExtId: String,
                              conditionTypeExistOrders: Int = 1,
                              conditionTypeExistSales: Int = 2,
                              conditionTypeNotExistOrders: Int = 3,
                              conditionTypeNotExistSales: Int = 4
                              ): List<ProductGroupsColorByConditionDto>

    /**
     * One row per group shown in order with a sale colour and per group of products that has a
     * product of the group, applying to this point, in TempOrderItems. startStatus is 1 for a
     * positive sale amount or a quantity ordered today at this point, status is 1 for a quantity
     * in TempOrderItems.
     */
    @Query("""
        SELECT DISTINCT pg.id AS productGroupId, pg.colorForSale AS color, p.GroupId AS groupOfProductId,
                        (COALESCE((SELECT COUNT(pgsa.groupId) FROM ProductGroupsSaleAmounts pgsa
                                   WHERE pgsa.groupId = pg.id AND pgsa.ttExtId = pos.ExtID
                                       AND pgsa.groupOfProductId = p.GroupId AND pgsa.amount > 0), 0)
                        + COALESCE((SELECT SUM(oi.Quantity) FROM OrderItems oi
                           JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID
                               AND DATE(oh.CreateDate) = DATE('now')
                           JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = pos.ExtID
                           JOIN ProductsInGroups pigg ON oi.ProductExtID = pigg.productId
                                AND pigg.groupId = pg.id
                                AND (pigg.ttExtId = pos.ExtID
                                    OR (pigg.ttExtId = ''
                                        AND (pigg.channelId = '' AND pigg.retailerId = '' AND pigg.territorialFeatureId = ''
                                            OR pigg.channelId != '' AND pigg.channelId = pos.ChannelSaleID
                                            OR pigg.retailerId != '' AND pigg.retailerId = pos.RetailerId
                                            OR pigg.territorialFeatureId != '' AND pigg.territorialFeatureId = pos.territorialFeatureId
                                        )
                                    )
                                )
                           JOIN Products pp ON oi.ProductExtID = pp.ProductId AND pp.GroupId = p.GroupId), 0)) > 0 AS startStatus,
                        COALESCE((SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii
                         JOIN ProductsInGroups pigg ON toii.ProductExtId = pigg.productId
                            AND pigg.groupId = pg.id
                            AND (pigg.ttExtId = pos.ExtID
                                OR (pigg.ttExtId = ''
                                    AND (pigg.channelId = '' AND pigg.retailerId = '' AND pigg.territorialFeatureId = ''
                                        OR pigg.channelId != '' AND pigg.channelId = pos.ChannelSaleID
                                        OR pigg.retailerId != '' AND pigg.retailerId = pos.RetailerId
                                        OR pigg.territorialFeatureId != '' AND pigg.territorialFeatureId = pos.territorialFeatureId
                                    )
                                )
                            )
                        JOIN Products pp ON toii.ProductExtId = pp.ProductId AND pp.GroupId = p.GroupId), 0) > 0 AS status
                    FROM ProductGroups pg
                    JOIN PointsOfSale pos ON pos.ExtID = :pointOfSaleExtId
                    JOIN ProductsInGroups pig ON pg.id = pig.groupId
                       AND (pig.ttExtId = pos.ExtID
                            OR (pig.ttExtId = ''
                                AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''
                                    OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID
                                    OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId
                                    OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId
                                )
                            )
                       )
                    JOIN TempOrderItems toi ON pig.productId = toi.ProductExtID
                    JOIN Products p ON pig.productId = p.ProductId AND p.GroupId IS NOT NULL
                    WHERE pg.invisibleInOrder = 0 AND pg.colorForSale IS NOT NULL AND pg.colorForSale != ''
    """)
    /**
     * A ProductsInGroups row applies to the point when its ttExtId equals the point's ExtID. It
     * also applies when ttExtId is empty and either all of channelId, retailerId and
     * territorialFeatureId are empty, or a non-empty one equals the point's ChannelSaleID,
     * RetailerId or territorialFeatureId; a row with only channelId 'C1' applies to points in
     * channel C1. DATE('now') in SQLite is the UTC date, so 'today' follows UTC. Example: no
     * positive sale amounts plus 3 units ordered today give 0 + 3 > 0, so startStatus is 1.
     * DISTINCT collapses duplicate rows.
     */
    fun getColorsBySales(pointOfSaleExtId: String): List<ProductGroupsColorBySaleDto>

    /**
     * Has the same shape as getColorsByConditions, but both branches keep only facts of productId,
     * so a group appears only if it has conditions on that product. The '0' branch still requires
     * the product to be absent from order_items, and the '1' branch requires it to be present. sf
     * unions only typeIDs '1' and '2' and again keeps '1'. The outer SELECT has no DISTINCT, so
     * duplicate rows are not collapsed.
     */
    @Query("""
        SELECT pg.extID AS extID, pgc.facts AS facts, pgc.type AS type, pgc.batched AS batched, pg.colorLowFrom AS colorLowFrom, pg.colorMiddleFrom AS colorMiddleFrom, pg.colorHighFrom AS colorHighFrom, pg.isFacing AS isFacing, pg.isAmount AS isAmount, pg.productsInfo AS productsInfo, pg.invisibleInOrder AS invisibleInOrder, pg.isConditionable AS isConditionable, pg.extdPeriodType AS extdPeriodType, DATE(sf.dateInfo, '-' || CASE WHEN pg.extdPeriodType = 'week' THEN pg.extdPeriodValue * 7 ELSE pg.extdPeriodValue END || ' ' || CASE WHEN pg.extdPeriodType = 'month' THEN 'months' ELSE 'days' END) AS extendedDate, pgc.needShowProduct AS needShowProduct
        FROM product_groups pg 
	        INNER JOIN (
		        SELECT batchedTool.groupId, batchedTool.groupText, batchedTool.type, IF (batchedTool.type = :conditionTypeExistOrders OR batchedTool.type = :conditionTypeNotExistOrders, group_concat(batchedTool.facts,"|"), batchedTool.facts) AS facts, needShowProduct, batchedTool.batched
			    FROM (
			        SELECT groupId, groupText, type, '0' AS batched, GROUP_CONCAT(value, "|") AS facts, CASE WHEN isShow = 1 then 1 else 0 end as needShowProduct
				    FROM product_groups_conditions_facts
				    INNER JOIN product_groups_conditions ON product_groups_conditions_facts.groupId = product_groups_conditions.extId
				    WHERE (type = :conditionTypeExistOrders OR type = :conditionTypeExistSales) AND productExtId NOT IN (SELECT DISTINCT product FROM order_items) AND ttExtId = :pointOfSaleExtId and productExtId = :productId
				    GROUP BY groupText, type, isShow
				    UNION 
				    SELECT groupId, groupText, type, '1' AS batched, GROUP_CONCAT(value, "|") AS facts, CASE WHEN isShow = 1 then 1 else 0 end AS needShowProduct
				    FROM product_groups_conditions_facts
				    INNER JOIN product_groups_conditions ON product_groups_conditions_facts.groupId = product_groups_conditions.extId
				    WHERE (type = :conditionTypeNotExistOrders OR type = :conditionTypeNotExistSales) AND productExtId IN (SELECT DISTINCT product FROM order_items) and productExtId = :productId
				    GROUP BY groupText, type, isShow
			    ) AS batchedTool 
                GROUP BY batchedTool.groupText, batchedTool.type, batchedTool.batched
            ) AS pgc
		ON pgc.groupId = pg.extId
		INNER JOIN (
		     SELECT '1' AS typeID, MAX(effectiveDate) AS dateInfo FROM sales WHERE ttExtId = :pointOfSaleExtId
		     UNION
	         SELECT '2' AS typeID, MAX(effectiveDate) AS dateInfo FROM sales WHERE ttExtId = :pointOfSaleExtId
		     ORDER BY typeID ASC
             LIMIT 1
		 ) AS sf
	     WHERE pg.growthActive = 1
	     ORDER BY needShowProduct DESC, pg.priority ASC
    """)
    /**
     * The four condition type parameters default to 1, 2, 3 and 4 and are bound into both
     * branches, so overriding one changes which stored types each branch accepts and which types
     * get their facts joined.
     */
    fun getColorsByConditionsAndProductId(pointOfSaleExtId: String,
                                          productId: String,
                                          conditionTypeExistOrders: Int = 1,
                                          conditionTypeExistSales: Int = 2,
                                          conditionTypeNotExistOrders: Int = 3,
                                          conditionTypeNotExistSales: Int = 4
    ): List<ProductGroupsColorByConditionDto>

    /**
     * Same rows as getColorsBySales, but only for products whose GroupId is groupOfProductId, and
     * startStatus is always 0.
     */
    @Query("""
        SELECT DISTINCT pg.id AS productGroupId, pg.colorForSale AS color,
                        p.GroupId AS groupOfProductId, 0 AS startStatus,
                        COALESCE((SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii
                         JOIN ProductsInGroups pigg ON toii.ProductExtId = pigg.productId
                            AND pigg.groupId = pg.id
                            AND (pigg.ttExtId = pos.ExtID
                                OR (pigg.ttExtId = ''
                                    AND (pigg.channelId = '' AND pigg.retailerId = '' AND pigg.territorialFeatureId = ''
                                        OR pigg.channelId != '' AND pigg.channelId = pos.ChannelSaleID
                                        OR pigg.retailerId != '' AND pigg.retailerId = pos.RetailerId
                                        OR pigg.territorialFeatureId != '' AND pigg.territorialFeatureId = pos.territorialFeatureId
                                    )
                                )
                            )
                         JOIN Products pp ON toii.ProductExtId = pp.ProductId AND pp.GroupId = p.GroupId), 0) > 0 AS status
                    FROM ProductGroups pg
                    JOIN PointsOfSale pos ON pos.ExtID = :pointOfSaleExtId
                    JOIN ProductsInGroups pig ON pg.id = pig.groupId
                       AND (pig.ttExtId = pos.ExtID
                            OR (pig.ttExtId = ''
                               AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''
                                   OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID
                                   OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId
                                   OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId
                               )
                            )
                       )
                    JOIN TempOrderItems toi ON pig.productId = toi.ProductExtID
                    JOIN Products p ON pig.productId = p.ProductId AND p.GroupId = :groupOfProductId
                    WHERE pg.invisibleInOrder = 0 AND pg.colorForSale IS NOT NULL AND pg.colorForSale != ''
    """)
    /**
     * As in getColorsBySales, a group of products with no product in TempOrderItems gives no row.
     */
    fun getColorsBySalesForTempOrder(pointOfSaleExtId: String, groupOfProductId: String): List<ProductGroupsColorBySaleDto>

    companion object {
        // Returns SQL text for the extended-date expression with fromDateValue inserted as it is.
        // A column such as sf.dateInfo is read as that column, while a literal date must carry its
        // own quotes. The text refers to the alias pg, so the surrounding query must name
        // product_groups pg. trimIndent removes the shared leading indentation but keeps the line
        // breaks.
        fun getExtendedDateQuery(fromDateValue: String): String {
            // The modifier string is built when the query runs. For example, '-' || 6 || ' ' ||
            // 'months' becomes '-6 months', and 'week' with extdPeriodValue 3 becomes '-21 days'.
            // A NULL extdPeriodValue makes the modifier NULL, and DATE then returns NULL.
            return """
            DATE($fromDateValue, '-' 
                || CASE WHEN pg.extdPeriodType = 'week' 
                        THEN pg.extdPeriodValue * 7
                        ELSE pg.extdPeriodValue
                   END 
                || ' ' 
                || CASE WHEN pg.extdPeriodType = 'month' 
                        THEN 'months'
                        ELSE 'days'
                   END
            )
        """.trimIndent()
        }
    }

}
