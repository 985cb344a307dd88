/*
 * Immutable value holder for one budget-usage row, with a secondary constructor that lets callers
 * omit id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class TempBudgetUsage(
        val id: Int,
        val promoBudgetItemId: String,
        val docOrderId: String,
        val promoBudgetId: String,
        val activityId: String,
        val levelId: Int,
        val ttExtId: String,
        val usedBudget: Double,
        val form: String

) {
    /**
     * Passes 0 as id, so callers with no id yet always get 0; every other argument passes through
     * unchanged and in the same order.
     */
    constructor(
            promoBudgetItemId: String,
            docOrderId: String,
            promoBudgetId: String,
            activityId: String,
            levelId: Int,
            ttExtId: String,
            usedBudget: Double,
            form: String)
            : this(0, promoBudgetItemId, docOrderId, promoBudgetId, activityId, levelId, ttExtId, usedBudget, form)
}
