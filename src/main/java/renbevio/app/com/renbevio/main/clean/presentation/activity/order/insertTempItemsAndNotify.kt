/*
 * Rebuilds the temporary order items from the current sale document, then runs the callback on the
 * main thread. It must be called from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.text.TextUtils

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertTempItemsAndNotify(vacuumTempOrderTable: Boolean, idEditedDoc: String?, priceWasChanged: Boolean, callBack: () -> Unit) {
    // Clears TempOrderItems first only when requested. Otherwise new rows are added to whatever
    // rows are already there.
    if(vacuumTempOrderTable)
        VacuumTablesScript.vacuumTable("TempOrderItems")

    // The edited flag is true only when idEditedDoc is neither null nor empty.
    Q.insertTempItemsTable(
        OrderDocActivity.getDocSale().mDocHeader.stockID,
        OrderDocActivity.getDocSale().mDocHeader.price.id,
        OrderDocActivity.getDocSale().docId,
        OrderDocActivity.getDocSale().mDocHeader.docRGB,
        !TextUtils.isEmpty(idEditedDoc),
        null,
        priceWasChanged,
        OrderDocActivity.getDocSale().mDocHeader.docDate)

    // Switching to Main lets the callback touch UI state. The insert runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main){
        callBack.invoke()
    }
}
