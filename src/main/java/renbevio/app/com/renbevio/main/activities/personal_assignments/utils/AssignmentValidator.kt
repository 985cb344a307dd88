/*
 * Checks that an executor role is selected in a spinner whenever the local settings make one
 * obligatory, and shows an alert dialog when it is missing.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.utils

import android.content.Context
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.services.LocalSettings

class AssignmentValidator {

    fun validateSelectedRoleInAssignment(context: Context, spinnerTaskWebRole: Spinner): Boolean {
        // A null selection, or one whose text is blank, counts as no role. When the setting is
        // off, any selection passes and true is returned.
        if (LocalSettings.isObligatoryExecutorRoleInAssignment() && (spinnerTaskWebRole.selectedItem == null || spinnerTaskWebRole.selectedItem.toString()
                .trim()
                .isEmpty())
        ) {
            val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.layout_dialog_simple_alert, true)
                .positiveText(R.string.dialog_base_ok)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                }.show()
            // The message is written into the custom view after show(). The OK button only
            // dismisses the dialog, and the method returns false regardless.
            dialog.customView?.let { view ->
                view.findViewById<TextView>(R.id.textTitle).text =
                    context.getText(R.string.error_need_set_role_for_assignment)
            }
            return false
        }
        return true
    }
}
