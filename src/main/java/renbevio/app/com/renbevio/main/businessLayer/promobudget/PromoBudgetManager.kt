/*
 * Works out how much of each promo budget is left for the current point of sale, and finds orders
 * and promotions that go over budget, reading everything from the local SQLite database.
 * PromoBudgetManager first finds the promo or discount ids that apply to the point of sale and
 * loads their budgets through the DAO. It then keeps only the budget items that cover that point
 * via getExistBudgetsWithCurrentPos and subtracts usage from unsent saved orders and from the
 * order in the temp tables. Results collect in two maps held by the manager; each public load call
 * clears its map and returns that same instance, so a caller's earlier result is emptied by the
 * next load. The top-level functions supply the id lookups, the over-budget checks on saved orders
 * and the text shown to the user.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlin.math.max
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.DocSale
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget.PromoBudgetDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget.PromoBudgetItemDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.getCurrentPointOfSaleIdOrEmpty
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings

class PromoBudgetManager(private val promoBudgetsDao: PromoBudgetsDao) {

    /**
     * Budget rows from the last single-activity load, keyed by activity id; each list holds one
     * entry per matching budget item.
     */
    private val usedBudgetsByPromo = hashMapOf<String, ArrayList<BudgetByPromoAction>>()
    /**
     * Budget rows from the last multi-promo load, keyed by budget id rather than activity id, so
     * rows from several activities sharing one budget sit in one list.
     */
    private val usedBudgetsByMultiPromo = hashMapOf<String, ArrayList<BudgetByPromoAction>>()

    /**
     * Returns the budgets of the promos that apply to the current point of sale, or an empty list
     * when no point of sale is set. The setting picks the id source: the new logic reads
     * PromoActions linked through PromoSalePoints, while the old one joins discount program ids
     * with trade promo action ids.
     */
    fun hasBudgetsByCurrentPointOfSale(isTempVisit: Boolean): List<PromoBudgetDto> {
        val currentPointOfSaleId = getCurrentPointOfSaleIdOrEmpty(isTempVisit)
        if (currentPointOfSaleId.isEmpty()) {
            return emptyList()
        }

        val promoIds = if (LocalSettings.isEnableNewPromoLogic()) {
            loadPromoActionIdsByPointOfSale(listOf(currentPointOfSaleId))
        } else {
            // The two id lists are simply concatenated, so an id found by both lookups appears
            // twice.
            loadTradePromoDiscountIdsByPointOfSale(currentPointOfSaleId) +
            loadTradePromoActionIdsByPointOfSale(currentPointOfSaleId)
        }

        // Ids reach the DAO as the loaders return them: uppercased by the new-logic lookup,
        // unchanged by the old ones.
        return promoBudgetsDao.getPromoBudgetsByPromoIdsLimitOne(promoIds)
    }

    /**
     * Collects the ids of activities actually used in the current order: trade promo actions
     * referenced by any temp order item, and discount programs with an ordered product in document
     * docId. Both lists are uppercased before being combined.
     */
    fun loadUsedTradePromoIdsByCurrentSalePoint(currentPointOfSaleId: String,
                                                 docId: String,
                                                 isTempVisit: Boolean): List<String> {
        val tradePromoIds = mutableListOf<String>()

        // Promo actions
        val promoActionIds = loadOnlySelectedTradePromoActionIdsByPointOfSale(listOf(currentPointOfSaleId))

        // Programs
        val disProgramIds = loadTradePromoDiscountIdsWithOrderedItemsByPointOfSale(docId, listOf(currentPointOfSaleId))

        promoActionIds.forEach { tradePromoIds += it.uppercase() }

        disProgramIds.forEach { tradePromoIds += it.uppercase() }

        return tradePromoIds
    }

    /**
     * Rebuilds the single-activity map for the activities used in document docId at the current
     * point of sale, always counting temp-order usage. With no point of sale it returns the map
     * just cleared, so the result is empty.
     */
    fun loadUsedBudgetsByCurrentSalePoint(docId: String,
                                           isFirstForm: Boolean,
                                           isTempVisit: Boolean): HashMap<String, ArrayList<BudgetByPromoAction>> {
        usedBudgetsByPromo.clear()

        val currentPointOfSaleId = getCurrentPointOfSaleIdOrEmpty(isTempVisit)
        if (currentPointOfSaleId.isEmpty()) {
            return usedBudgetsByPromo
        }

        val promoActionIds = loadUsedTradePromoIdsByCurrentSalePoint(currentPointOfSaleId, docId, isTempVisit)
        val allPromoBudgets = promoBudgetsDao.getPromoBudgetsByParams(promoActionIds)

        calcPromoBudgets(allPromoBudgets, currentPointOfSaleId, isFirstForm, true)

        return usedBudgetsByPromo
    }

    /**
     * Rebuilds the single-activity map for the given ids of one activity type. Promo actions
     * always count temp-order usage, while discount programs and promo constructors count it only
     * when isLoadTempOrders is set. Any other type leaves the map empty after the DAO call, as
     * does an empty point of sale id.
     */
    fun loadBudgetsByActivityIds(activityIds: List<String>,
                                  activityType: BudgetActivityTypes,
                                  isFirstForm: Boolean,
                                  isLoadTempOrders: Boolean,
                                  currentPointOfSaleId: String): HashMap<String, ArrayList<BudgetByPromoAction>> {
        usedBudgetsByPromo.clear()

        if (currentPointOfSaleId.isEmpty()) {
            return usedBudgetsByPromo
        }

        val allPromoBudgets = promoBudgetsDao.getPromoBudgetsByParams(activityIds, activityType.id)

        when(activityType) {
            BudgetActivityTypes.PromoAction -> {
                calcPromoBudgets(allPromoBudgets, currentPointOfSaleId, isFirstForm, true)
            }
            BudgetActivityTypes.DiscountPrograms -> {
                calcPromoBudgets(allPromoBudgets, currentPointOfSaleId, isFirstForm, isLoadTempOrders)
            }
            BudgetActivityTypes.PromoConstructor -> {
                calcPromoBudgets(allPromoBudgets, currentPointOfSaleId, isFirstForm, isLoadTempOrders)
            }
            else -> { }
        }

        return usedBudgetsByPromo
    }

    /**
     * Rebuilds the multi-promo map for budgets of the multi-promo constructor type whose
     * uppercased activity id is in activityIds, so only uppercase entries in activityIds can
     * match. The early exits return a new empty map, not the field.
     */
    fun loadMultiPromoBudgets(activityIds: List<String>,
                               isFirstForm: Boolean,
                               isLoadTempOrders: Boolean,
                               currentPointOfSaleId: String): HashMap<String, ArrayList<BudgetByPromoAction>> {
        usedBudgetsByMultiPromo.clear()

        val allBudgetsByTypes = promoBudgetsDao.getMultiPromoBudgetsByParams(BudgetActivityTypes.BudgetMultiPromoConstructor.id)
        if (allBudgetsByTypes.isEmpty()) {
            return hashMapOf()
        }

        val allPromoBudgets = allBudgetsByTypes.filter { activityIds.contains(it.promoBudgetEntity.activityId.uppercase()) }
        if (allPromoBudgets.isEmpty()) {
            return hashMapOf()
        }

        // Budget rows sharing an id are computed as one group. Each group re-reads the current
        // order id, and all groups add their results to usedBudgetsByMultiPromo.
        allPromoBudgets.groupBy { it.promoBudgetEntity.id }.forEach {
            calcMultiPromoBudget(it.value, currentPointOfSaleId, isFirstForm, isLoadTempOrders)
        }

        return usedBudgetsByMultiPromo
    }

    /**
     * Adds one BudgetByPromoAction for each budget item that covers the point of sale. For each
     * item it sums the usage of unsent saved orders and, when isLoadTempOrders is set, the temp
     * usage split by order form. It then derives what is left from the item limit.
     */
    private fun calcPromoBudgets(allPromoBudgets: List<PromoBudgetDto>,
                                  currentPointOfSaleId: String,
                                  isFirstForm: Boolean,
                                  isLoadTempOrders: Boolean) {
        // Non-empty only when the order in the temp tables also exists as a saved order. Its id is
        // then excluded from the saved-usage sum below, so its saved usage is not added on top of
        // its temp usage.
        val curOrderId = Db.getInstance().getDataStringValue("SELECT ID FROM OrderHeaders WHERE ID = (SELECT ID FROM TempOrderHeaders LIMIT 1)", "")

        allPromoBudgets.forEach { budget ->
            val promoBudgetEntity = budget.promoBudgetEntity
            val budgetsByCurSalePoint = getExistBudgetsWithCurrentPos(budget, currentPointOfSaleId)
            // Budgets with no item for this point of sale add nothing to the map.
            if (budgetsByCurSalePoint.isEmpty()) {
                return@forEach
            }

            // Template with a %s slot for the item id. Values put in now go through
            // sqlTemplateText so that their percent signs survive the later String.format.
            var sqlLoadTotalsByObjectId = if (!curOrderId.isNullOrEmpty()) {
                //is temp order
                "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM OrderBudgetUsage \n                   WHERE promoBudgetItemId = '%s' AND isSent = 0" + """
  AND docOrderId IS NOT '${sqlTemplateText(curOrderId)}'"""
            } else {
                "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM OrderBudgetUsage \n                   WHERE promoBudgetItemId = '%s' AND isSent = 0"
            }

            // A separate budget is tracked per point of sale, so only saved usage recorded for
            // this point of sale counts.
            if (promoBudgetEntity.isSeparate) {
                sqlLoadTotalsByObjectId += """
  AND ttExtId = '${sqlTemplateText(currentPointOfSaleId)}'"""
            }

            var sqlLoadUsedFromTempOrderByFormId = "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM TempBudgetUsage \n                   WHERE promoBudgetItemId = '%s' \n                     AND form = '" + (if (isFirstForm) "I" else "II") + "'"

            // Temp usage of the other form. It is treated as already spent and is added to the
            // saved-order usage.
            var sqlLoadActivityActionUsedFromTempOrder = "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM TempBudgetUsage \n                   WHERE promoBudgetItemId = '%s' \n                     AND form = '" + (if (isFirstForm) "II" else "I") + "'"

            budgetsByCurSalePoint.forEach { item ->
                val budgetItemEntity = item.promoBudgetItemEntity

                // The item id goes in with only its quotes doubled, because String.format does not
                // read the text it inserts.
                val sqlLoadTotalsByItemId = String.format(sqlLoadTotalsByObjectId, sqlText(budgetItemEntity.id))

                if (promoBudgetEntity.isSeparate) {
                    sqlLoadTotalsByObjectId += " AND ttExtId = '${sqlTemplateText(currentPointOfSaleId)}'"
                }

                // Saved but unsent orders that used this item.
                val usedBudget = loadUsedPromoBudget(sqlLoadTotalsByItemId)
                // Without isLoadTempOrders both temp amounts are 0, so only saved usage and the
                // activity's own used amount reduce what is left.
                val usedBudgetFromTempOrder = if (!isLoadTempOrders) 0.0 else loadUsedPromoBudget(String.format(sqlLoadUsedFromTempOrderByFormId, sqlText(budgetItemEntity.id)))
                val usedBudgetFromTempOrderAction = if (!isLoadTempOrders) 0.0 else loadUsedPromoBudget(String.format(sqlLoadActivityActionUsedFromTempOrder, sqlText(budgetItemEntity.id)))
                // For a separate budget the used amount comes from this point of sale's record,
                // falling back to the item's own amount when no such record exists.
                val usedBudgetByActivity = if (promoBudgetEntity.isSeparate) {
                    item.promoBudgetItems.firstOrNull { it.ttExtId == currentPointOfSaleId }?.usedPromoBudget ?: budgetItemEntity.usedPromoBudget
                } else {
                    budgetItemEntity.usedPromoBudget
                }
                // Worked example: limit 100, used by activity 30, unsent orders 20, other form 10
                // and this form 15 give 100 - 30 - 20 - 10 - 15 = 25 left. With this form at 50
                // the result would be -15, which is clamped to 0.
                val budgetByAction = BudgetByPromoAction(
                    promoBudgetEntity.id,
                    budgetItemEntity.id,
                    promoBudgetEntity.activityId,
                    BudgetOptions.getOptionById(promoBudgetEntity.optionId),
                    BudgetLevels.getLevelById(promoBudgetEntity.levelId),
                    budgetItemEntity.promoBudget,
                    usedBudgetByActivity,
                    usedBudget + usedBudgetFromTempOrderAction,
                    usedBudgetFromTempOrder,
                    max(budgetItemEntity.promoBudget -
                            usedBudgetByActivity -
                            usedBudget -
                            usedBudgetFromTempOrderAction -
                            usedBudgetFromTempOrder, 0.0),
                    emptyList()
                )

                // Items from all budgets of the same activity collect in one list under that
                // activity id.
                if (usedBudgetsByPromo.containsKey(promoBudgetEntity.activityId)) {
                    usedBudgetsByPromo[promoBudgetEntity.activityId]!!.add(budgetByAction)
                } else {
                    usedBudgetsByPromo[promoBudgetEntity.activityId] = arrayListOf(budgetByAction)
                }
            }
        }
    }

    /**
     * Same computation as calcPromoBudgets for one group of multi-promo budget rows, with three
     * differences: temp usage is also filtered by the row's activity id, the entries are marked as
     * multi budgets, and they are keyed by budget id.
     */
    private fun calcMultiPromoBudget(promoBudgets: List<PromoBudgetDto>,
                              currentPointOfSaleId: String,
                              isFirstForm: Boolean,
                              isLoadTempOrders: Boolean) {
        val curOrderId = Db.getInstance().getDataStringValue("SELECT ID FROM OrderHeaders WHERE ID = (SELECT ID FROM TempOrderHeaders LIMIT 1)", "")

        promoBudgets.forEach { budget ->
            val promoBudgetEntity = budget.promoBudgetEntity
            val budgetsByCurSalePoint = getExistBudgetsWithCurrentPos(budget, currentPointOfSaleId)
            if (budgetsByCurSalePoint.isEmpty()) {
                return@forEach
            }

            var sqlLoadTotalsByObjectId = if (!curOrderId.isNullOrEmpty()) {
                //is temp order
                "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM OrderBudgetUsage \n                   WHERE promoBudgetItemId = '%s' AND isSent = 0" + """
  AND docOrderId IS NOT '${sqlTemplateText(curOrderId)}'"""
            } else {
                "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM OrderBudgetUsage \n                   WHERE promoBudgetItemId = '%s' AND isSent = 0"
            }

            if (promoBudgetEntity.isSeparate) {
                sqlLoadTotalsByObjectId += """
  AND ttExtId = '${sqlTemplateText(currentPointOfSaleId)}'"""
            }

            // Narrowing by activity id lets each activity of a shared budget see only its own
            // usage in the current order.
            var sqlLoadUsedFromTempOrderByFormId = "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM TempBudgetUsage \n                   WHERE promoBudgetItemId = '%s' \n                     AND form = '" + (if (isFirstForm) "I" else "II") + "' AND activityId = '${sqlTemplateText(promoBudgetEntity.activityId)}'"

            var sqlLoadActivityActionUsedFromTempOrder = "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM TempBudgetUsage \n                   WHERE promoBudgetItemId = '%s' \n                     AND form = '" + (if (isFirstForm) "II" else "I") + "' AND activityId = '${sqlTemplateText(promoBudgetEntity.activityId)}'"

            budgetsByCurSalePoint.forEach { item ->
                val budgetItemEntity = item.promoBudgetItemEntity

                val sqlLoadTotalsByItemId = String.format(sqlLoadTotalsByObjectId, sqlText(budgetItemEntity.id))

                if (promoBudgetEntity.isSeparate) {
                    sqlLoadTotalsByObjectId += " AND ttExtId = '${sqlTemplateText(currentPointOfSaleId)}'"
                }

                val usedBudget = loadUsedPromoBudget(sqlLoadTotalsByItemId)
                val usedBudgetFromTempOrder = if (!isLoadTempOrders) 0.0 else loadUsedPromoBudget(String.format(sqlLoadUsedFromTempOrderByFormId, sqlText(budgetItemEntity.id)))
                val usedBudgetFromTempOrderAction = if (!isLoadTempOrders) 0.0 else loadUsedPromoBudget(String.format(sqlLoadActivityActionUsedFromTempOrder, sqlText(budgetItemEntity.id)))
                val usedBudgetByActivity = if (promoBudgetEntity.isSeparate) {
                    item.promoBudgetItems.firstOrNull { it.ttExtId == currentPointOfSaleId }?.usedPromoBudget ?: budgetItemEntity.usedPromoBudget
                } else {
                    budgetItemEntity.usedPromoBudget
                }

                val budgetByAction = BudgetByPromoAction(
                    promoBudgetEntity.id,
                    budgetItemEntity.id,
                    promoBudgetEntity.activityId,
                    BudgetOptions.getOptionById(promoBudgetEntity.optionId),
                    BudgetLevels.getLevelById(promoBudgetEntity.levelId),
                    budgetItemEntity.promoBudget,
                    usedBudgetByActivity,
                    usedBudget + usedBudgetFromTempOrderAction,
                    usedBudgetFromTempOrder,
                    max(budgetItemEntity.promoBudget -
                            usedBudgetByActivity -
                            usedBudget -
                            usedBudgetFromTempOrderAction -
                            usedBudgetFromTempOrder, 0.0),
                    emptyList()
                )

                budgetByAction.isMultiBudget = true

                // Keyed by budget id, so the entries for every activity sharing the budget end up
                // in one list.
                if (usedBudgetsByMultiPromo.containsKey(promoBudgetEntity.id)) {
                    usedBudgetsByMultiPromo[promoBudgetEntity.id]!!.add(budgetByAction)
                } else {
                    usedBudgetsByMultiPromo[promoBudgetEntity.id] = arrayListOf(budgetByAction)
                }
            }
        }
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal; a null value becomes
     * the text null.
     */
    private fun sqlText(value: Any?): String = value.toString().replace("'", "''")

    /**
     * Also doubles percent signs for values placed in a template that later passes through
     * String.format: 50%'s becomes 50%%''s here and 50%''s after formatting.
     */
    private fun sqlTemplateText(value: Any?): String = sqlText(value).replace("%", "%%")

    /**
     * Runs a SUM query and returns its usedBudgetTotal; a NULL sum, which is what no matching rows
     * give, yields 0. A null cursor also returns 0, and on an exception the error is logged and
     * the value read so far, normally 0, is returned.
     */
    private fun loadUsedPromoBudget(sqlLoadTotalsByObjectId: String): Double {
        var cursor: Cursor? = null
        var usedPromoBudget = 0.0

        return try {
            cursor = Db.getInstance().selectSQL(sqlLoadTotalsByObjectId) ?: return 0.0

            val count = cursor.count

            // A SUM without GROUP BY yields a single row; if there were more, the last row read
            // would be the one returned.
            for (index in 0 until count) {
                cursor.moveToPosition(index)
                val columnIndex = cursor.getColumnIndex("usedBudgetTotal")
                usedPromoBudget = if (cursor.isNull(columnIndex)) {
                    0.0
                } else {
                    cursor.getDouble(columnIndex)
                }
            }

            usedPromoBudget
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)

            usedPromoBudget
        } finally {
            cursor?.close()
        }
    }
}


/**
 * Returns the distinct activity ids among promoIds that have at least one budget row, compared
 * exactly as given with no case change. A NULL activity id is added as an empty string, and on
 * error the ids read so far are returned.
 */
fun getExistBudgetActivityIdsByPromoIds(promoIds: List<String>): HashSet<String> {
    val existBudget: HashSet<String> = hashSetOf()
    var cursor: Cursor? = null
    try {
        val query: String = """SELECT DISTINCT activityId 
               FROM PromoBudgets 
               WHERE activityId IN (${promoIds.joinToString { "'${it.replace("'", "''")}'" }})"""

        cursor = Db.getInstance().selectSQL(query) ?: return existBudget

        val rowCount: Int = cursor.count

        for (i in 0 until rowCount) {
            cursor.moveToPosition(i)

            val indexRowsIndex: Int = cursor.getColumnIndex("activityId")

            existBudget.add(
                if (cursor.isNull(indexRowsIndex)) {
                    ""
                } else {
                    cursor.getString(indexRowsIndex) ?: ""
                }
            )
        }
    } catch (exception: Exception) {
        exception.printStackTrace()

        ErrorHandler.catchError(exception)
    } finally {
        cursor?.close()
    }

    return existBudget
}

/**
 * Keeps the budget items that apply to the given point of sale. Separate budgets keep items that
 * have a per-point record for it, and sale point level budgets keep items whose object id is the
 * point itself. Territorial feature, channel sale and retailer levels ask PointsOfSale whether the
 * point carries the item's object id in the matching column. Every other level keeps all items.
 */
fun getExistBudgetsWithCurrentPos(promoBudgetWithItemsDto: PromoBudgetDto, currentPointOfSaleId: String): List<PromoBudgetItemDto> {
    val budget: PromoBudgetDto = promoBudgetWithItemsDto
    val promoBudget: PromoBudgetEntity = budget.promoBudgetEntity
    val filterList: MutableList<PromoBudgetItemDto> = arrayListOf()

    if (promoBudget.isSeparate) {
        for (item in budget.promoBudgetItems) {
            val isFind: Boolean = item.promoBudgetItems.find { it.ttExtId == currentPointOfSaleId } != null

            if (isFind) {
                filterList.add(item)
            }
        }
    } else if (promoBudget.levelId == BudgetLevels.SalePoint.id) {
        filterList.addAll(budget.promoBudgetItems.filter { it.promoBudgetItemEntity.objectId == currentPointOfSaleId })
    } else {
        for (item in budget.promoBudgetItems) {
            val promoBudgetItemId: String = item.promoBudgetItemEntity.objectId ?: ""
            val check: Boolean = when (promoBudget.levelId) {
                BudgetLevels.TerritorialFeature.id, BudgetLevels.ChannelSale.id, BudgetLevels.Retailer.id -> {
                    // COUNT(*) > 0 yields 1 or 0, and only a result of 1 keeps the item.
                    Db.getInstance().getDataIntValue(
                        """SELECT (COUNT(*) > 0) AS curTtIsExist
                                           FROM PointsOfSale
                                           WHERE %s = '${promoBudgetItemId.replace("'", "''")}'
                                               AND ExtID = '${currentPointOfSaleId.replace("'", "''")}'""".format(
                            when (promoBudget.levelId) {
                                BudgetLevels.TerritorialFeature.id -> "territorialFeatureId"
                                BudgetLevels.ChannelSale.id -> "ChannelSaleID"
                                BudgetLevels.Retailer.id -> "RetailerId"
                                else -> "''"
                            }), 0) == 1
                }
                else -> {
                    true
                }
            }

            if (check) {
                filterList.add(item)
            }
        }
    }

    return filterList
}

/**
 * Returns the uppercased ids of promo actions linked to any of the given points of sale. There is
 * no DISTINCT, so a promo linked to two of the points appears twice. Errors are logged and the ids
 * read so far are returned.
 */
fun loadPromoActionIdsByPointOfSale(pointOfSaleIds: List<String>): List<String> {
    val query: String = """SELECT upper(pa.id) AS PromoActionId
               FROM PromoActions pa
               JOIN PromoSalePoints psp ON pa.id = psp.promoId
               WHERE psp.salePointId IN (${pointOfSaleIds.joinToString { "'${it.replace("'", "''")}'" }})
            """
    val promoActionIds: MutableList<String> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        if (cursor != null && cursor.count > 0) {
            val count: Int = cursor.count

            for (j in 0 until count) {
                cursor.moveToPosition(j)
                promoActionIds.add(
                    cursor.getString(
                        cursor.getColumnIndex("PromoActionId")
                    )
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return promoActionIds
}

/**
 * Returns the ids of discount programs available at one point of sale, found through the Twins
 * rows for that point. A program qualifies when the point's client, the point itself or its
 * channel sale is listed for it, or when it lists no clients, points or channel sales at all and
 * so matches every point.
 */
fun loadTradePromoDiscountIdsByPointOfSale(pointOfSaleId: String): List<String> {
    val query: String = """
                    SELECT DISTINCT dp.Id
                    FROM DiscountProgram dp
                    JOIN Twins t ON t.TTExtID IN (${listOf(pointOfSaleId).joinToString { "'${it.replace("'", "''")}'" }})
                    JOIN PointsOfSale pos ON pos.ExtID = t.TTExtID
                    LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId
                                                         AND dpc.clientExtId = t.ClientExtID
                    LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId
                                                    AND dpt.ttExtId = t.TTExtID
                    LEFT JOIN DiscountProgramChannelSales dpcs ON dpcs.discountProgramId = dp.id  
                                                    AND dpcs.channelSaleId = pos.ChannelSaleID
                    WHERE dpc.clientExtId IS NOT NULL 
                        OR dpt.ttExtId IS NOT NULL
                        OR dpcs.channelSaleId IS NOT NULL
                        OR ((SELECT count(*)
                             FROM DiscountProgramClients
                             WHERE discountProgramId = dp.id) + 
                            (SELECT count(*)
                             FROM DiscountProgramTT
                             WHERE discountProgramId = dp.id) +
                            (SELECT count(*)
                             FROM DiscountProgramChannelSales
                             WHERE discountProgramId = dp.id)
                            ) = 0
                """
    val ids: MutableList<String> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        if (cursor != null && cursor.count > 0) {
            val count: Int = cursor.count

            for (i in 0 until count) {
                cursor.moveToPosition(i)
                ids.add(
                    cursor.getString(
                        cursor.getColumnIndex("Id")
                    )
                )
            }
        }

        cursor?.close()
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return ids
}

/**
 * Single-point form of the list overload further down.
 */
fun loadTradePromoActionIdsByPointOfSale(pointOfSaleId: String): List<String> {
    return loadTradePromoActionIdsByPointOfSale(listOf(pointOfSaleId))
}

/**
 * Same rule as the single-point version, for several points at once; DISTINCT returns a program
 * matching several of them once.
 */
fun loadTradePromoDiscountIdsByPointOfSale(pointOfSaleIds: List<String>): List<String> {
    val query: String = """
                    SELECT DISTINCT dp.Id
                    FROM DiscountProgram dp
                    JOIN Twins t ON t.TTExtID IN (${pointOfSaleIds.joinToString { "'${it.replace("'", "''")}'" }})
                    JOIN PointsOfSale pos ON pos.ExtID = t.TTExtID
                    LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId
                                                         AND dpc.clientExtId = t.ClientExtID
                    LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId
                                                    AND dpt.ttExtId = t.TTExtID
                    LEFT JOIN DiscountProgramChannelSales dpcs ON dpcs.discountProgramId = dp.id  
                                                    AND dpcs.channelSaleId = pos.ChannelSaleID
                    WHERE dpc.clientExtId IS NOT NULL 
                        OR dpt.ttExtId IS NOT NULL
                        OR dpcs.channelSaleId IS NOT NULL
                        OR ((SELECT count(*)
                             FROM DiscountProgramClients
                             WHERE discountProgramId = dp.id) + 
                            (SELECT count(*)
                             FROM DiscountProgramTT
                             WHERE discountProgramId = dp.id) +
                            (SELECT count(*)
                             FROM DiscountProgramChannelSales
                             WHERE discountProgramId = dp.id)
                            ) = 0
                """
    val ids: MutableList<String> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        if (cursor != null && cursor.count > 0) {
            val count: Int = cursor.count

            for (i in 0 until count) {
                cursor.moveToPosition(i)
                ids.add(
                    cursor.getString(
                        cursor.getColumnIndex("Id")
                    )
                )
            }
        }

        cursor?.close()
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return ids
}

/**
 * Returns the discount programs available at the given points by the same rule as above that also
 * have a temp result row for document docId whose product is ordered in either form, meaning
 * OrdersI + OrdersII > 0.
 */
fun loadTradePromoDiscountIdsWithOrderedItemsByPointOfSale(docId: String, pointOfSaleIds: List<String>): List<String> {
    val query: String = """
               SELECT DISTINCT dp.Id, 
                   (SELECT count(*)
                       FROM DiscountProgramResultsTemp dprt
                       JOIN TempOrderItems toi ON dprt.productId = toi.ProductExtID
                       WHERE dp.id = dprt.discountProgramId
                             AND (toi.OrdersI + toi.OrdersII) > 0
                             AND dprt.orderHeaderId = '${docId.replace("'", "''")}') AS countRowInOrder
               FROM DiscountProgram dp
               JOIN Twins t ON t.TTExtID IN (${pointOfSaleIds.joinToString { "'${it.replace("'", "''")}'" }})
               JOIN PointsOfSale pos ON pos.ExtID = t.TTExtID
               LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId
                                                    AND dpc.clientExtId = t.ClientExtID
               LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId
                                               AND dpt.ttExtId = t.TTExtID
               LEFT JOIN DiscountProgramChannelSales dpcs ON dpcs.discountProgramId = dp.id  
                                               AND dpcs.channelSaleId = pos.ChannelSaleID
               WHERE countRowInOrder > 0 AND
                   (dpc.clientExtId IS NOT NULL 
                   OR dpt.ttExtId IS NOT NULL
                   OR dpcs.channelSaleId IS NOT NULL
                   OR ((SELECT count(*)
                        FROM DiscountProgramClients
                        WHERE discountProgramId = dp.id) + 
                       (SELECT count(*)
                        FROM DiscountProgramTT
                        WHERE discountProgramId = dp.id) +
                       (SELECT count(*)
                        FROM DiscountProgramChannelSales
                        WHERE discountProgramId = dp.id)
                       ) = 0)
            """
    val ids: MutableList<String> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        if (cursor != null && cursor.count > 0) {
            val count: Int = cursor.count

            for (i in 0 until count) {
                cursor.moveToPosition(i)
                ids.add(
                    cursor.getString(
                        cursor.getColumnIndex("Id")
                    )
                )
            }
        }

        cursor?.close()
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return ids
}

/**
 * Returns the ids of trade promo actions attached to the twins of the given points of sale; an
 * empty list returns empty without querying.
 */
fun loadTradePromoActionIdsByPointOfSale(pointOfSaleIds: List<String>): List<String> {

    if (pointOfSaleIds.isEmpty()) {
        return listOf()
    }

    val query: String = """SELECT DISTINCT ttpa.PromoActionId 
FROM TradeTwinPromoActions ttpa 
JOIN Twins t ON t.ID = ttpa.TwinId 
WHERE t.TTExtID IN (${pointOfSaleIds.joinToString { "'${it.replace("'", "''")}'" }})"""
    val promoActionIds: MutableList<String> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        if (cursor != null && cursor.count > 0) {
            val count: Int = cursor.count

            for (j in 0 until count) {
                cursor.moveToPosition(j)
                promoActionIds.add(
                    cursor.getString(
                        cursor.getColumnIndex("PromoActionId")
                    )
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return promoActionIds
}

/**
 * Like the function above, but keeps only promo actions that some temp order item references in
 * its first or second form promo column. This is read from the isUsedPromo flag, which SQLite
 * returns as 1 or 0. Ids are returned as stored, not uppercased.
 */
fun loadOnlySelectedTradePromoActionIdsByPointOfSale(pointOfSaleIds: List<String>): List<String> {

    if (pointOfSaleIds.isEmpty()) {
        return listOf()
    }

    val query: String = """
               SELECT DISTINCT ttpa.PromoActionId AS id, 
                    (SELECT COUNT(*) AS total
                     FROM TempOrderItems i 
                     WHERE i.PromoActionIdI  = ttpa.PromoActionId 
                        OR i.PromoActionIdII = ttpa.PromoActionId) > 0 AS isUsedPromo
               FROM TradeTwinPromoActions ttpa
               JOIN Twins t ON t.ID = ttpa.TwinId 
               WHERE t.TTExtID IN (${pointOfSaleIds.joinToString { "'${it.replace("'", "''")}'" }})
            """
    val promoActionIds: MutableList<String> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        if (cursor != null && cursor.count > 0) {
            val count: Int = cursor.count

            for (j in 0 until count) {
                cursor.moveToPosition(j)

                val isSelectedIndex: Int = cursor.getColumnIndex("isUsedPromo")

                // A NULL flag counts as unused, so the promo is skipped.
                val isUsedPromo: Int? = if (cursor.isNull(isSelectedIndex)) null else cursor.getInt(
                    isSelectedIndex
                )

                if (isUsedPromo == 1) {
                    promoActionIds.add(
                        cursor.getString(
                            cursor.getColumnIndex("id")
                        )
                    )
                }
            }
        }

        cursor?.close()
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return promoActionIds
}

/**
 * Shorthand that uses the default red colour.
 */
fun formatBudgetText(
    ctx: Context,
    usedBudgetDetails: BudgetByPromoAction,
    isAvailableBudget: Boolean,
    currentFormValue: Double,
): String {
    return formatBudgetText(ctx, usedBudgetDetails, isAvailableBudget, currentFormValue, "")
}

/**
 * Builds the remaining-budget text from three parts: what is left after currentFormValue, the
 * limit, and a label made by joining the option name and the level name with no separator. When
 * isAvailableBudget is false, the whole text is wrapped in a font tag for HTML display.
 */
fun formatBudgetText(
    ctx: Context,
    usedBudgetDetails: BudgetByPromoAction,
    isAvailableBudget: Boolean,
    currentFormValue: Double,
    redTextColor: String
): String {
    val budgetLevelName: String = when (usedBudgetDetails.budgetLevel) {
        BudgetLevels.Company -> ctx.getString(R.string.promo_budget_company)
        BudgetLevels.ChannelSale -> ctx.getString(R.string.promo_budget_channel_sale)
        BudgetLevels.Retailer -> ctx.getString(R.string.promo_budget_seller)
        BudgetLevels.SalePoint -> ctx.getString(R.string.promo_budget_tt)
        BudgetLevels.EmployeeGroup -> ctx.getString(R.string.promo_budget_user_group)
        BudgetLevels.Employee -> ctx.getString(R.string.promo_budget_user)
        BudgetLevels.TerritorialFeature -> ctx.getString(R.string.promo_budget_ter_fut)
        else -> "UNKNOWN"
    }

    // redTextColor is a hex colour without the leading hash; an empty value falls back to FF0000.
    val mask: String = "<font color='#${if (redTextColor.isNotEmpty()) redTextColor else "FF0000"}'>%s</font>"
    val budgetOptionName: String =
        when (usedBudgetDetails.budgetOptions) {
            BudgetOptions.Sum -> {
                ctx.getString(R.string.promo_budget_money)
            }
            BudgetOptions.GiftsCount -> {
                ctx.getString(R.string.promo_budget_gift)
            }
            BudgetOptions.OperationCount -> {
                ctx.getString(R.string.promo_budget_used)
            }
            else -> {
                "unknown budget type"
            }
        } + budgetLevelName

    // The amount left is clamped at zero: 25 available with 10 in the current form shows 15, and
    // with 40 it shows 0.
    var budgetString: String = ctx.getString(
        R.string.promo_budget_remains,
        ResultOfWorkAdapter.formatValue(
            max(
                0.0,
                usedBudgetDetails.budgetAvailable - currentFormValue
            )
        ),
        ResultOfWorkAdapter.formatValue(usedBudgetDetails.budgetLimit),
        budgetOptionName
    )

    if (!isAvailableBudget) {
        budgetString = String.format(mask, budgetString)
    }
    return budgetString
}

/**
 * Lists the promos of the current order whose budget items would be exceeded by its temp usage.
 * The query groups rows by activity and budget item. The loop then gathers them per budget item,
 * so all promos sharing an item are judged together against its limit.
 */
fun loadPromoNamesOverBudgetByTemp(): List<OverBudgetInfo> {
    data class PromoUsedBudget(val promoName: String, val usedBudgetTemp: Double)
    data class PromoUsedBudgetItem(val promoBudget: Double, val usedBudget: Double, val promosUsedBudget: MutableList<PromoUsedBudget>)

    // The open order's point of sale picks which per-point used amount replaces the item's own
    // one.
    val docHeader: DocSale.DocSaleHeader? = OrderDocActivity.getDocSale().mDocHeader

    val docPosId: String? =
        docHeader?.posId

    val query: String = """
        SELECT pa.name AS promoName, pbi.promoBudget, 
          coalesce(pbu.usedPromoBudget, pbi.usedPromoBudget) AS usedPromoBudget, SUM(tbu.usedBudget) AS usedBudget, 
          pbi.id AS budgetItemId
        FROM TempBudgetUsage tbu
        JOIN PromoBudgetItems pbi ON pbi.id = tbu.promoBudgetItemId
        LEFT JOIN PromoBudgetUsedBySalePoints pbu ON pbi.id = pbu.promoBudgetItemId 
                                                  AND pbu.ttExtId = '${(docPosId ?: "").replace("'", "''")}'
        JOIN PromoActions pa ON tbu.activityId = upper(pa.id)
        GROUP BY tbu.activityId, pbi.id
    """

    val promoOverBudget: MutableList<OverBudgetInfo> = mutableListOf()
    var cursor: Cursor? = null

    try {
        cursor = Db.getInstance().selectSQL(query)

        val promoNameIndex: Int = cursor.getColumnIndex("promoName")
        val usedPromoBudgetIndex: Int = cursor.getColumnIndex("usedPromoBudget")
        val usedBudgetIndex: Int = cursor.getColumnIndex("usedBudget")
        val promoBudgetIndex: Int = cursor.getColumnIndex("promoBudget")
        val promoBudgetItemIdIndex: Int = cursor.getColumnIndex("budgetItemId")
        val budgetItems: LinkedHashMap<String, PromoUsedBudgetItem> = linkedMapOf()

        for (i in 0 until cursor.count) {
            cursor.moveToPosition(i)

            val promoName: String = if (cursor.isNull(promoNameIndex)) {
                "unknown"
            } else {
                cursor.getString(promoNameIndex) ?: "unknown"
            }

            val promoBudget: Double = (if (cursor.isNull(promoBudgetIndex)) {
                null
            } else {
                cursor.getDouble(promoBudgetIndex)
            } ?: 0.0)

            val usedPromoBudget: Double = (if (cursor.isNull(usedPromoBudgetIndex)) {
                null
            } else {
                cursor.getDouble(usedPromoBudgetIndex)
            } ?: 0.0)

            val usedBudgetTemp: Double = (if (cursor.isNull(usedBudgetIndex)) {
                null
            } else {
                cursor.getDouble(usedBudgetIndex)
            } ?: 0.0)

            val budgetItemId: String = if (cursor.isNull(promoBudgetItemIdIndex)) {
                ""
            } else {
                cursor.getString(promoBudgetItemIdIndex) ?: ""
            }

            val curPromoBudget: PromoUsedBudget = PromoUsedBudget(promoName, usedBudgetTemp)

            // An item's limit and already-used amount come from its first row; later rows only add
            // their promo's temp usage.
            if (budgetItems.containsKey(budgetItemId)) {
                budgetItems.getValue(budgetItemId).promosUsedBudget.add(curPromoBudget)
            } else {

                budgetItems[budgetItemId] = PromoUsedBudgetItem(
                    promoBudget = promoBudget,
                    usedBudget = usedPromoBudget,
                    promosUsedBudget = mutableListOf(curPromoBudget)
                )
            }
        }

        // A budget item is exceeded when its already used budget plus the current order usage is above its limit
        for ((_, budgetItem: PromoUsedBudgetItem) in budgetItems) {
            var totalOrderUsedBudget: Double = budgetItem.usedBudget

            for (promoUsedBudget: PromoUsedBudget in budgetItem.promosUsedBudget) {
                totalOrderUsedBudget += promoUsedBudget.usedBudgetTemp
            }

            // Example: limit 100, already used 80, and promo A using 15 and promo B using 10 in
            // the order give 105 > 100, so both A and B are reported.
            if (totalOrderUsedBudget > budgetItem.promoBudget) {
                for (promoUsedBudget: PromoUsedBudget in budgetItem.promosUsedBudget) {
                    promoOverBudget.add(OverBudgetInfo(promoUsedBudget.promoName, BudgetActivityTypes.PromoConstructor))
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorHandler.catchError(e)
    } finally {
        cursor?.close()
    }

    return promoOverBudget
}

/**
 * Returns the names of activities whose budget items end below zero for this order. The check
 * starts from the item limit and subtracts the per-point used amount, or else the item's own used
 * amount. It then subtracts the usage of all unsent, non-draft orders created no later than this
 * one, this order included.
 */
fun getOverBudgetActivityNamesByDocumentId(orderHeaderDao: OrderHeaderDao, documentId: String, isPromoOrder: Boolean = false): List<String> {
    val overBudgetPromos: ArrayList<String> = arrayListOf()
    // Example: limit 100, used 60, an earlier unsent order using 30 and this one using 20 leave
    // 100 - 60 - 50 = -10, so the activity names are returned.
    val query: String = """
        SELECT DISTINCT(CASE WHEN pb.activityTypeId = ${BudgetActivityTypes.DiscountPrograms.id} THEN dp.name
                             WHEN pb.activityTypeId = ${BudgetActivityTypes.PromoAction.id} THEN tpa.name
                             WHEN pb.activityTypeId = ${BudgetActivityTypes.PromoConstructor.id} THEN pa.name
                             WHEN pb.activityTypeId = ${BudgetActivityTypes.BudgetMultiPromoConstructor.id} THEN pa.name
                             ELSE ''
                             END) AS promoName
        FROM OrderHeaders oh
        JOIN Twins t ON oh.TwinID = t.ID
        JOIN OrderBudgetUsage obu ON %s = obu.docOrderId
        JOIN PromoBudgetItems pbi ON obu.promoBudgetItemId = pbi.id
        JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id
        LEFT JOIN PromoBudgetUsedBySalePoints pbusp ON pbi.id = pbusp.promoBudgetItemId AND t.TTExtID = pbusp.ttExtId
        LEFT JOIN PromoActions pa ON obu.activityId = upper(pa.id)
        LEFT JOIN TradePromoActions tpa ON obu.activityId = upper(tpa.id)
        LEFT JOIN DiscountProgram dp ON obu.activityId = upper(dp.id)
        WHERE oh.ID = '${documentId.replace("'", "''")}'
            AND ((pbi.promoBudget - COALESCE(pbusp.usedPromoBudget, pbi.usedPromoBudget)) -
                    (SELECT COALESCE(SUM(obuu.usedBudget), 0)
                     FROM OrderBudgetUsage obuu
                     JOIN OrderHeaders ohh ON obuu.docOrderId = ohh.ID
                     WHERE obuu.promoBudgetItemId = pbi.id
                        AND ohh.Sent = 0 AND ohh.isDraft = 0
                        AND ohh.CreateDate <= oh.CreateDate)) < 0
    """

    // For a promo order, usage rows are matched through its paired order id instead of its own id.
    val queryForPromoOrder: String = if (isPromoOrder) {
        String.format(query, "oh.pairedPromoOrderId")
    } else {
        String.format(query, "oh.ID")
    }

    overBudgetPromos.addAll(orderHeaderDao.getOverBudgetActivityNamesByDocumentId(SimpleSQLiteQuery(queryForPromoOrder.trimIndent())))
    return overBudgetPromos
}

/**
 * Returns the ids of unsent, non-draft orders whose budget usage drives some budget item below
 * zero, counted together with all such orders created no later than them.
 */
fun getOverBudgetOrders(orderBudgetUsageDao: OrderBudgetUsageDao): List<String> {
    val overBudgetOrders: ArrayList<String> = arrayListOf()
    // The first %s is the order column that usage rows are joined on, and the second adds an extra
    // filter.
    val queryIsNotPromoOrder: String = """
        SELECT DISTINCT(oh.ID)
            FROM OrderBudgetUsage obu
            JOIN OrderHeaders oh ON obu.docOrderId = %s
            JOIN Twins t ON oh.TwinID = t.ID
            JOIN PromoBudgetItems pbi ON obu.promoBudgetItemId = pbi.id
            LEFT JOIN PromoBudgetUsedBySalePoints pbusp ON pbi.id = pbusp.promoBudgetItemId AND t.TTExtID = pbusp.ttExtId
            WHERE oh.Sent = 0 AND oh.isDraft = 0 %s
                AND ((pbi.promoBudget - COALESCE(pbusp.usedPromoBudget, pbi.usedPromoBudget)) -
                        (SELECT COALESCE(SUM(obuu.usedBudget), 0) 
                         FROM OrderBudgetUsage obuu 
                         JOIN OrderHeaders ohh ON obuu.docOrderId = ohh.ID
                         WHERE obuu.promoBudgetItemId = pbi.id
                            AND ohh.Sent = 0 AND ohh.isDraft = 0 
                            AND ohh.CreateDate <= oh.CreateDate)) < 0
    """
    val query: String = String.format(queryIsNotPromoOrder, "oh.ID", "")
    // Promo orders are checked through usage stored under their paired order id; UNION merges both
    // result lists without duplicates.
    val queryForPromoOrder: String = String.format(queryIsNotPromoOrder, "oh.pairedPromoOrderId", "AND oh.IsPromoOrder = 1")
    val resultQuery: String = """
        $query
        UNION
        $queryForPromoOrder
    """
    overBudgetOrders.addAll(orderBudgetUsageDao.getOverBudgetOrders(SimpleSQLiteQuery(resultQuery.trimIndent())))
    return overBudgetOrders
}
