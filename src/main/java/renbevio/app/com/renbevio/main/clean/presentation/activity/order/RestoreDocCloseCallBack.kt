package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Intent

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * Opens the order document with restore_doc_without_dialog set, starting it from the shared
 * RenbevioContext context instead of an activity.
 */
class RestoreDocCloseCallBack : OrderCreateErrorDialog.ICloseDialogCallBack {
    override fun createOrder() {
        RenbevioContext.getInstance().context.startActivity(Intent(RenbevioContext.getInstance().context,
            OrderDocActivity::class.java)
            .apply { putExtra("restore_doc_without_dialog", true) })
    }
}
