package renbevio.app.com.renbevio.main.businessLayer.promobudget

import android.database.Cursor
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget.PromoBudgetDto
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.getCurrentPointOfSaleIdOrEmpty
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlin.math.max

/**
 * Every load call clears and refills one of two shared maps and returns that same instance, so a
 * later call also changes the map an earlier caller holds.
 */
class PromoBudgetManager(private val promoBudgetsDao: PromoBudgetsDao) {

    /**
     * Keyed by activityId; filled by calcPromoBudgets.
     */
    private val usedBudgetsByPromo = hashMapOf<String, ArrayList<BudgetByPromoAction>>()
    /**
     * Keyed by promo budget id, so one multi budget covering several activities stays grouped.
     */
    private val usedBudgetsByMultiPromo = hashMapOf<String, ArrayList<BudgetByPromoAction>>()

    /**
     * Returns an empty list when no point of sale is set. LocalSettings decides whether ids come
     * from the promo action source or from discounts plus trade promo actions.
     */
    fun hasBudgetsByCurrentPointOfSale(isTempVisit: Boolean): List<PromoBudgetDto> {
        val currentPointOfSaleId = getCurrentPointOfSaleIdOrEmpty(isTempVisit)
        if (currentPointOfSaleId.isEmpty()) {
            return emptyList()
        }

        val promoIds = if (LocalSettings.isEnableNewPromoLogic()) {
            loadPromoActionIdsByPointOfSale(listOf(currentPointOfSaleId))
        } else {
            loadTradePromoDiscountIdsByPointOfSale(currentPointOfSaleId) +
            loadTradePromoActionIdsByPointOfSale(currentPointOfSaleId)
        }

        return promoBudgetsDao.getPromoBudgetsByPromoIdsLimitOne(promoIds)
    }

    fun loadUsedTradePromoIdsByCurrentSalePoint(currentPointOfSaleId: String,
                                                 docId: String,
                                                 isTempVisit: Boolean): List<String> {
        val tradePromoIds = mutableListOf<String>()

        // Promo actions
        val promoActionIds = loadOnlySelectedTradePromoActionIdsByPointOfSale(listOf(currentPointOfSaleId))

        // Programs
        val disProgramIds = loadTradePromoDiscountIdsWithOrderedItemsByPointOfSale(docId, listOf(currentPointOfSaleId))

        // Ids are uppercased here; the budget DAO queries receive them in this form.
        promoActionIds.forEach { tradePromoIds += it.uppercase() }

        disProgramIds.forEach { tradePromoIds += it.uppercase() }

        return tradePromoIds
    }

    fun loadUsedBudgetsByCurrentSalePoint(docId: String,
                                           isFirstForm: Boolean,
                                           isTempVisit: Boolean): HashMap<String, ArrayList<BudgetByPromoAction>> {
        // The map is cleared before the early return, so a missing point of sale yields an empty
        // map rather than the previous results.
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

        // Any other activity type returns the cleared, empty map. PromoAction always counts temp
        // orders, whatever isLoadTempOrders says.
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

    fun loadMultiPromoBudgets(activityIds: List<String>,
                               isFirstForm: Boolean,
                               isLoadTempOrders: Boolean,
                               currentPointOfSaleId: String): HashMap<String, ArrayList<BudgetByPromoAction>> {
        usedBudgetsByMultiPromo.clear()

        val allBudgetsByTypes = promoBudgetsDao.getMultiPromoBudgetsByParams(BudgetActivityTypes.BudgetMultiPromoConstructor.id)
        if (allBudgetsByTypes.isEmpty()) {
            return hashMapOf()
        }

        // Only the stored activityId is uppercased, so callers must pass activityIds already in
        // upper case, or nothing matches.
        val allPromoBudgets = allBudgetsByTypes.filter { activityIds.contains(it.promoBudgetEntity.activityId.uppercase()) }
        if (allPromoBudgets.isEmpty()) {
            return hashMapOf()
        }

        // Each budget id is processed as one group, and its items collect under that id.
        allPromoBudgets.groupBy { it.promoBudgetEntity.id }.forEach {
            calcMultiPromoBudget(it.value, currentPointOfSaleId, isFirstForm, isLoadTempOrders)
        }

        return usedBudgetsByMultiPromo
    }

    private fun calcPromoBudgets(allPromoBudgets: List<PromoBudgetDto>,
                                  currentPointOfSaleId: String,
                                  isFirstForm: Boolean,
                                  isLoadTempOrders: Boolean) {
        // Empty when the temp order has no saved OrderHeaders row. Otherwise that order's saved
        // usage is left out of OrderBudgetUsage, so it is not added again next to its temp rows.
        val curOrderId = Db.getInstance().getDataStringValue("SELECT ID FROM OrderHeaders WHERE ID = (SELECT ID FROM TempOrderHeaders LIMIT 1)", "")

        allPromoBudgets.forEach { budget ->
            val promoBudgetEntity = budget.promoBudgetEntity
            val budgetsByCurSalePoint = getExistBudgetsWithCurrentPos(budget, currentPointOfSaleId)
            if (budgetsByCurSalePoint.isEmpty()) {
                return@forEach
            }

            // Only unsent usage rows are summed here. The item's own usedPromoBudget is subtracted
            // separately below.
            var sqlLoadTotalsByObjectId = if (!curOrderId.isNullOrEmpty()) {
                //is temp order
                "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM OrderBudgetUsage \n                   WHERE promoBudgetItemId = '%s' AND isSent = 0" + """
  AND docOrderId IS NOT '${sqlTemplateText(curOrderId)}'"""
            } else {
                "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM OrderBudgetUsage \n                   WHERE promoBudgetItemId = '%s' AND isSent = 0"
            }

            // A separate budget is tracked per point of sale, so only this point's usage counts.
            if (promoBudgetEntity.isSeparate) {
                sqlLoadTotalsByObjectId += """
  AND ttExtId = '${sqlTemplateText(currentPointOfSaleId)}'"""
            }

            // This query counts temp usage from the current form. The next query counts usage from
            // the other form, and that amount is added to usedBudget.
            var sqlLoadUsedFromTempOrderByFormId = "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM TempBudgetUsage \n                   WHERE promoBudgetItemId = '%s' \n                     AND form = '" + (if (isFirstForm) "I" else "II") + "'"

            var sqlLoadActivityActionUsedFromTempOrder = "SELECT SUM(usedBudget) AS usedBudgetTotal\n                   FROM TempBudgetUsage \n                   WHERE promoBudgetItemId = '%s' \n                     AND form = '" + (if (isFirstForm) "II" else "I") + "'"

            budgetsByCurSalePoint.forEach { item ->
                val budgetItemEntity = item.promoBudgetItemEntity

                // The %s takes the item id. Values inlined earlier had % doubled, so format turns
                // them back: "a%b" becomes "a%%b" and then "a%b" again.
                val sqlLoadTotalsByItemId = String.format(sqlLoadTotalsByObjectId, sqlText(budgetItemEntity.id))

                if (promoBudgetEntity.isSeparate) {
                    sqlLoadTotalsByObjectId += " AND ttExtId = '${sqlTemplateText(currentPointOfSaleId)}'"
                }

                val usedBudget = loadUsedPromoBudget(sqlLoadTotalsByItemId)
                // Without temp orders, both temp amounts are 0.0 and only saved usage counts.
                val usedBudgetFromTempOrder = if (!isLoadTempOrders) 0.0 else loadUsedPromoBudget(String.format(sqlLoadUsedFromTempOrderByFormId, sqlText(budgetItemEntity.id)))
                val usedBudgetFromTempOrderAction = if (!isLoadTempOrders) 0.0 else loadUsedPromoBudget(String.format(sqlLoadActivityActionUsedFromTempOrder, sqlText(budgetItemEntity.id)))
                // For a separate budget, the entry for this point of sale is used. When it is
                // missing, the item's total is used instead.
                val usedBudgetByActivity = if (promoBudgetEntity.isSeparate) {
                    item.promoBudgetItems.firstOrNull { it.ttExtId == currentPointOfSaleId }?.usedPromoBudget ?: budgetItemEntity.usedPromoBudget
                } else {
                    budgetItemEntity.usedPromoBudget
                }
                // Remaining budget is floored at zero. For example, 1000 - 200 - 300 - 50 - 100 =
                // 350, while usage totalling 1200 gives 0.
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

                // Several items of one activity append to the same list.
                if (usedBudgetsByPromo.containsKey(promoBudgetEntity.activityId)) {
                    usedBudgetsByPromo[promoBudgetEntity.activityId]!!.add(budgetByAction)
                } else {
                    usedBudgetsByPromo[promoBudgetEntity.activityId] = arrayListOf(budgetByAction)
                }
            }
        }
    }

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

            // Unlike the single-budget version, temp usage is also filtered by activityId, because
            // one multi budget spans several activities.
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

                budgetByAction.setMultiBudget(true)

                // Grouped by budget id, matching the groupBy in loadMultiPromoBudgets.
                if (usedBudgetsByMultiPromo.containsKey(promoBudgetEntity.id)) {
                    usedBudgetsByMultiPromo[promoBudgetEntity.id]!!.add(budgetByAction)
                } else {
                    usedBudgetsByMultiPromo[promoBudgetEntity.id] = arrayListOf(budgetByAction)
                }
            }
        }
    }

    /**
     * Doubles single quotes for a SQL string literal: "O'K" becomes "O''K". A null value becomes
     * the text "null".
     */
    private fun sqlText(value: Any?): String = value.toString().replace("'", "''")

    /**
     * Also doubles %, for values placed into a template that later goes through String.format.
     */
    private fun sqlTemplateText(value: Any?): String = sqlText(value).replace("%", "%%")

    private fun loadUsedPromoBudget(sqlLoadTotalsByObjectId: String): Double {
        var cursor: Cursor? = null
        var usedPromoBudget = 0.0

        return try {
            // A null cursor counts as no usage.
            cursor = Db.getInstance().selectSQL(sqlLoadTotalsByObjectId) ?: return 0.0

            val count = cursor.count

            // SUM without GROUP BY returns a single row, so the value read last is the result. SUM
            // over no rows is NULL, which is read as 0.0.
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
