/*
 * Shows a modal warning with the dialog_over_budget_message text through a MaterialDialog. init
 * builds and shows the dialog in a single call and keeps nothing in the instance. Each of the two
 * buttons runs its own callback and then closes the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R

class SentWithOverBudgetsDialog {

    fun init(
        context: Context,
        onPositiveClickListener: () -> Unit,
        onNegativeClickListener: () -> Unit,
        onDismissListener: () -> Unit
    ) {
        // onDismissListener runs after either button's callback, and also whenever the dialog is
        // dismissed in another way, such as by the back key.
        val message = context.getString(R.string.dialog_over_budget_message)

        // With autoDismiss(false) the buttons close the dialog themselves after their action,
        // and onDismissListener runs then.
        MaterialDialog.Builder(context)
            .title(context.getString(R.string.attention))
            .content(message)
            .canceledOnTouchOutside(false)
            .positiveText(context.getString(R.string.dialog_sent_over_remains_positive))
            .onPositive { dialog, _ -> onPositiveClickListener(); dialog.dismiss() }
            .negativeText(context.getString(R.string.dialog_sync_continue))
            .onNegative { dialog, _ -> onNegativeClickListener(); dialog.dismiss() }
            .dismissListener { onDismissListener() }
            .autoDismiss(false)
            .show()
    }
}
