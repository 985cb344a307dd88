/*
 * Stores promo budgets received from the server in four local tables: budgets, budget items, usage
 * per sale point and budget-to-activity links. saveBudgets first deletes old rows, either all of
 * them on a full sync or only those tied to the given sale points and activity ids, then flattens
 * the responses into four lists and inserts them in turn. Deletes by id list are split so each DAO
 * call receives at most SQLITE_MAX_VARIABLE_NUMBER ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetActivityEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetUsedBySalePoint
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoBudgetsResponse
import renbevio.app.com.renbevio.main.services.ErrorHandler

// Chunk size for ids passed into a single SQLite query
private const val SQLITE_MAX_VARIABLE_NUMBER = 180

class SavePromoBudgetsUseCase(
    val promoBudgetsDao: PromoBudgetsDao,
    val promoBudgetItemsDao: PromoBudgetItemsDao,
    val usedPromoBudgetsDao: PromoBudgetUsedDao,
    val promoBudgetActivitiesDao: PromoBudgetActivitiesDao
) {

    fun saveBudgets(
        promoBudgets: List<PromoBudgetsResponse>,
        pointOfSaleIds: List<String>,
        tradePromoActionIds: List<String>,
        discountProgramIds: List<String>,
        isFullSync: Boolean
    ): Boolean {
        if (isFullSync) {
            clearPromoBudgets()
        } else {
            clearPromoBudgetsByPointsIds(pointOfSaleIds, tradePromoActionIds, discountProgramIds)
        }
        // Old rows are already gone at this point, so an empty response still counts as success.
        if (promoBudgets.isEmpty()) return true

        val promoBudgetEntities = ArrayList<PromoBudgetEntity>(promoBudgets.size)
        val promoBudgetItems = ArrayList<PromoBudgetItemEntity>(promoBudgets.size)
        val usedPromoBudgets = ArrayList<PromoBudgetUsedBySalePoint>(promoBudgets.size)
        val promoBudgetActivityEntityList = arrayListOf<PromoBudgetActivityEntity>()

        // Each response yields one budget row, one activity link per listed activity, one item row
        // per budget item and one usage row per sale point entry of that item.
        promoBudgets.forEach { promoBudgetResponse ->
            val promoBudget = PromoBudgetEntity(
                id = promoBudgetResponse.id,
                activityId = promoBudgetResponse.activityId.uppercase(),
                activityTypeId = promoBudgetResponse.activityTypeId,
                optionId = promoBudgetResponse.optionId,
                levelId = promoBudgetResponse.levelId,
                isSeparate = promoBudgetResponse.isSeparate
            )
            promoBudgetEntities.add(promoBudget)
            // A null activity list simply adds no links for this budget.
            promoBudgetResponse.promoBudgetActivities?.let {
                val budgetActivityList = it.map {
                    PromoBudgetActivityEntity(
                        promoExtId = it.activityId,
                        promoBudgetExtId = promoBudget.id
                    )
                }.toList()
                promoBudgetActivityEntityList.addAll(budgetActivityList)
            }
            promoBudgetResponse.promoBudgetItems.forEach { budgetItemResponse ->
                val promoBudgetItemId = "${promoBudgetResponse.id}_${budgetItemResponse.objectId ?: "empty"}"
                promoBudgetItems.add(
                    PromoBudgetItemEntity(
                        id = promoBudgetItemId,
                        promoBudgetId = promoBudgetResponse.id,
                        objectId = budgetItemResponse.objectId ?: "",
                        promoBudget = budgetItemResponse.promoBudget,
                        usedPromoBudget = budgetItemResponse.usedPromoBudget
                    )
                )
                budgetItemResponse.usedPromoBudgetBySalePoints.forEach {
                    usedPromoBudgets.add(
                        PromoBudgetUsedBySalePoint(
                            ttExtId = it.ttExtId,
                            usedPromoBudget = it.usedPromoBudget,
                            promoBudgetItemId = promoBudgetItemId
                        )
                    )
                }
            }
        }

        // Tables are filled in this order: budgets, items, usage, activity links.
        try {
            promoBudgetsDao.insert(promoBudgetEntities)
            promoBudgetItemsDao.insert(promoBudgetItems)
            usedPromoBudgetsDao.insert(usedPromoBudgets)
            promoBudgetActivitiesDao.insert(promoBudgetActivityEntityList)
        } catch (e: Exception) {
            // If any insert throws, the error goes to ErrorHandler and every promo budget table is
            // wiped, including rows inserted before the failure and rows kept by a partial clear;
            // the method returns true on all paths.
            ErrorHandler.catchError(e)
            clearPromoBudgets()
        }

        return true
    }

    private fun clearPromoBudgetsByPointsIds(
        pointOfSaleIds: List<String>,
        tradePromoActionIds: List<String>,
        discountProgramIds: List<String>
    ) {
        // Rows tied to the sale points are removed first from activity links, usage and items;
        // then trade promo action ids and discount program ids are uppercased, merged into one
        // list and used to clear usage and items by activity.
        clearBudgetActivities(pointOfSaleIds, SQLITE_MAX_VARIABLE_NUMBER)
        clearBudgetsByPointOfSaleIds(pointOfSaleIds, SQLITE_MAX_VARIABLE_NUMBER)
        clearItemsByPointOfSaleIds(pointOfSaleIds, SQLITE_MAX_VARIABLE_NUMBER)

        val activityIds = ArrayList<String>()

        activityIds.addAll(tradePromoActionIds.map { it.uppercase() })
        activityIds.addAll(discountProgramIds.map { it.uppercase() })

        clearWithPromoBudgetItemsByActivityIds(activityIds, SQLITE_MAX_VARIABLE_NUMBER)
        clearItemsByActivityIds(activityIds, SQLITE_MAX_VARIABLE_NUMBER)
    }

    private fun clearBudgetsByPointOfSaleIds(
        pointOfSaleIds: List<String>,
        sqliteMaxVariableNumber: Int
    ) {
        // chunked splits the ids, e.g. 400 ids give DAO calls with 180, 180 and 40; an empty list
        // makes no call. The other deletes by id list below follow the same pattern.
        pointOfSaleIds.chunked(sqliteMaxVariableNumber).forEach {
            usedPromoBudgetsDao.clearByPointOfSaleIds(it)
        }
    }

    private fun clearItemsByPointOfSaleIds(
        pointOfSaleIds: List<String>,
        sqliteMaxVariableNumber: Int
    ) {
        pointOfSaleIds.chunked(sqliteMaxVariableNumber).forEach {
            promoBudgetItemsDao.clearByPointOfSaleIds(it)
        }
    }

    private fun clearWithPromoBudgetItemsByActivityIds(
        activityIds: List<String>,
        sqliteMaxVariableNumber: Int
    ) {
        activityIds.chunked(sqliteMaxVariableNumber).forEach {
            usedPromoBudgetsDao.clearWithPromoBudgetItemsByActivityIds(it)
        }
    }

    private fun clearItemsByActivityIds(
        activityIds: List<String>,
        sqliteMaxVariableNumber: Int
    ) {
        activityIds.chunked(sqliteMaxVariableNumber).forEach {
            promoBudgetItemsDao.clearByActivityIds(it)
        }
    }

    private fun clearBudgetActivities(pointOfSaleIds: List<String>, sqliteMaxVariableNumber: Int) {
        pointOfSaleIds.chunked(sqliteMaxVariableNumber).forEach {
            promoBudgetActivitiesDao.clearTableBySalePointIds(it)
        }
    }

    private fun clearPromoBudgets() {
        // A full clear deletes usage first, then items, budgets and finally activity links.
        usedPromoBudgetsDao.clearTable()
        promoBudgetItemsDao.clearTable()
        promoBudgetsDao.clearTable()
        promoBudgetActivitiesDao.clearTable()
    }
}
