/*
 * Warns that some orders are below the minimum amounts read from LocalSettings for the values 1
 * and 2, showing both amounts and the count of such documents. It offers three buttons: continue,
 * which dismisses and forwards the click to the caller's listener, go to documents, which opens
 * MyDocsActivity, and cancel. onCreate closes any instance restored from saved state, and onStart
 * recolors the message once the dialog view exists.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.BigDecimal

/**
 * The defaults give the no-argument constructor that fragment recreation uses.
 */
class BelowMinAmountOrdersDialog(
    private val documentsCount: Int = 0,
    private val dialogClickListener: DialogInterface.OnClickListener? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val bld = if (activity != null) {
            AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_DialogTheme))
        } else {
            throw IllegalStateException("Activity cannot be null")
        }

        // Rounds half up to two places, e.g. 1499.995 becomes 1500.00 and then 1500.0 as a Double.
        val belowMinAmountDirectSaleFor1Amount: Double =
            BigDecimal.valueOf(LocalSettings.getMinOrdersAmountForSalePoint(1)).setScale(
                2,
                BigDecimal.ROUND_HALF_UP
            ).toDouble()
        val belowMinAmountDirectSaleFor2Amount: Double =
            BigDecimal.valueOf(LocalSettings.getMinOrdersAmountForSalePoint(2)).setScale(
                2,
                BigDecimal.ROUND_HALF_UP
            ).toDouble()
        bld.setTitle(getString(R.string.below_min_order_amount_sync_dialog_title))
        // Whole amounts lose their decimals: 1500.0 shows as "1500", while 1499.5 shows as
        // "1499.5".
        bld.setMessage(
            getString(
                R.string.below_min_order_amount_sync_dialog_message,
                if ((belowMinAmountDirectSaleFor1Amount % 1 == 0.0)) belowMinAmountDirectSaleFor1Amount.toInt()
                    .toString() else belowMinAmountDirectSaleFor1Amount.toString(),
                if ((belowMinAmountDirectSaleFor2Amount % 1 == 0.0)) belowMinAmountDirectSaleFor2Amount.toInt()
                    .toString() else belowMinAmountDirectSaleFor2Amount.toString(),
                documentsCount
            )
        )
        bld.setNegativeButton(
            getString(R.string.dialog_sync_continue)
        ) { dialog: DialogInterface, id: Int ->
            dismiss()
            // The listener gets the dialog and the button id; with no listener the button only
            // dismisses.
            dialogClickListener?.onClick(dialog, id)
        }

        bld.setPositiveButton(
            getString(R.string.go_to_documents)
        ) { _: DialogInterface, _: Int ->
            dismiss()

            startActivity(
                Intent(
                    context,
                    MyDocsActivity::class.java
                )
            )
        }

        bld.setNeutralButton(
            getString(R.string.dialog_base_cancel)
        ) { _: DialogInterface, _: Int -> dismiss() }

        return bld.create()
    }

    override fun onStart() {
        super.onStart()

        // android.R.id.message is the AlertDialog's own message view, which is looked up here
        // because it exists only once the dialog is started.
        val tvContact = dialog?.findViewById<TextView>(android.R.id.message)
        if (tvContact != null) {
            tvContact.setTextColor(ContextCompat.getColor(dialog!!.context, R.color.text_opacity90_black))
        }
    }

}
