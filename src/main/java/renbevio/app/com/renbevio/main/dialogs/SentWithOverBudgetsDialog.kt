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
        val message = context.getString(R.string.dialog_over_budget_message)

        // With autoDismiss(false) the buttons do not close the dialog. It stays open until
        // something dismisses it, and onDismissListener runs then.
        MaterialDialog.Builder(context)
            .title(context.getString(R.string.attention))
            .content(message)
            .canceledOnTouchOutside(false)
            .positiveText(context.getString(R.string.dialog_sent_over_remains_positive))
            .onPositive { _, _ -> onPositiveClickListener() }
            .negativeText(context.getString(R.string.dialog_sync_continue))
            .onNegative { _, _ -> onNegativeClickListener() }
            .dismissListener { onDismissListener() }
            .autoDismiss(false)
            .show()
    }
}
