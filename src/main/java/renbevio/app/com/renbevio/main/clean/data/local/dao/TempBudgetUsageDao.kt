/*
 * Removes TempBudgetUsage rows in one of three ways: all of them, the rows matching one budget
 * item, order, form and ttExtId together, or the rows tied to a set of activity ids within one
 * form. Writes come from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempBudgetUsage

/**
 * Data access for TempBudgetUsage; Room generates TempBudgetUsageDao_Impl from these declarations.
 */
@Dao
interface TempBudgetUsageDao : BaseDao<TempBudgetUsage> {
    @Query("DELETE FROM TempBudgetUsage")
    fun clearTable()

    /**
     * All four columns must equal their arguments. A null argument binds NULL, and since a
     * comparison with NULL is never true, that call deletes nothing.
     */
    @Query("DELETE FROM TempBudgetUsage\n            WHERE promoBudgetItemId = :promoBudgetItemId\n            AND docOrderId = :docOrderId\n            AND form = :form\n            AND ttExtId = :ttExtId")
    fun deleteTempBudgetUsage(promoBudgetItemId: String?, docOrderId: String?, form: String?, ttExtId: String?)

    /**
     * discountIds expands to one placeholder per element and is matched against activityId, so
     * ["a","b"] gives IN (?,?). Only rows that also have the given form are removed.
     */
    @Query("DELETE FROM TempBudgetUsage \n              WHERE activityId IN (:discountIds) AND form = :form")
    fun clearAllBudgetsByDiscountIds(discountIds: List<String>, form: String?)
}
