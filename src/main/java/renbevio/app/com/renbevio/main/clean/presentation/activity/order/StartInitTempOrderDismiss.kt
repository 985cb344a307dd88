/*
 * Closes the temporary order progress dialog first, then tells the init callback that all steps
 * are complete.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.app.ProgressDialog

internal class StartInitTempOrderDismiss(
    private val insertOrderDialog: ProgressDialog,
    private val initSteps: OrderDocActivityViewModel.InitTempOrderStepsCallback
) {
    fun invoke() {
        insertOrderDialog.dismiss()
        initSteps.onComplete()
    }
}
