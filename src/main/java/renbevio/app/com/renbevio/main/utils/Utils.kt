/*
 * Stateless helpers for number display, for checking whether draft order, remnant or return
 * documents exist for one visit or overall, and for reading screen state.
 */
package renbevio.app.com.renbevio.main.utils

import android.content.Context
import android.os.PowerManager
import android.text.TextUtils

import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao

object Utils {
    // Whole numbers are shown without decimals, fractional ones with two
    fun formatNumber(number: Double): String {
        // % 1 keeps the fractional part: 3.0 gives 0.0 and prints "3", while 3.456 prints "3.46".
        val pattern = if (number % 1 != 0.0) "%.2f" else "%.0f"
        return String.format(pattern, number)
    }

    @JvmStatic
    fun visitHasDraftDocs(
        visitExtId: String?,
        orderHeaderDao: OrderHeaderDao,
        remnantDocumentsDao: RemnantDocumentsDao
    ): Boolean {
        // A null or empty id returns false before any query. The checks then stop at the first
        // source whose count is above zero.
        if (TextUtils.isEmpty(visitExtId)) return false
        return orderHeaderDao.loadDraftOrderCountByVisit(visitExtId!!) > 0 ||
            remnantDocumentsDao.loadDraftDocCountByVisitId(visitExtId) > 0 ||
            ReturnDocumentsH.getDraftReturnDocumentsCount(visitExtId) > 0
    }

    @JvmStatic
    fun hasDraftDocs(orderHeaderDao: OrderHeaderDao, remnantDocumentsDao: RemnantDocumentsDao): Boolean {
        // Follows the same short-circuit order, passing null where a visit id would go.
        return orderHeaderDao.loadDraftOrderCount() > 0 ||
            remnantDocumentsDao.loadDraftDocCount() > 0 ||
            ReturnDocumentsH.getDraftReturnDocumentsCount(null) > 0
    }

    /** Whether the device screen is on (interactive). */
    @JvmStatic
    fun isScreenOn(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }
}
