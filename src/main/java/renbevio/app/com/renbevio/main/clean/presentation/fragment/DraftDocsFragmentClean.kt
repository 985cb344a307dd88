/*
 * Shows a warning dialog about draft documents with three choices: continue hands the click to the
 * caller's listener, going to documents opens MyDocsActivity, and cancel only closes it. Once
 * started, it watches the view model's draft count and replaces the dialog's message with text
 * built around that count.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.DraftDocsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * With a null listener, the continue button only closes the dialog.
 */
class DraftDocsFragmentClean(private val dialogClickListener: DialogInterface.OnClickListener? = null)
    : DialogFragment() {

    private val viewModel by viewModel<DraftDocsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's default after a rotation or a
        // restored process; it has then lost its caller's listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without an attached activity, no dialog is built and an IllegalStateException is thrown.
        return activity?.let {
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AppTheme_DialogTheme)
            )
            builder.setTitle(R.string.title_has_draft_doc_warn)
            builder.setMessage(getString(R.string.has_draft_doc_warn))
            builder.setNegativeButton(getString(R.string.dialog_sync_continue)) { dialog, id ->
                dismiss()
                // The listener receives the dialog and the negative button's id, after the dialog
                // is dismissed.
                dialogClickListener?.onClick(dialog, id)
            }
            builder.setPositiveButton(getString(R.string.go_to_documents)) { dialog, id ->
                dismiss()
                startActivity(Intent(context, MyDocsActivity::class.java))
            }
            builder.setNeutralButton(getString(R.string.dialog_base_cancel)) { dialog, id ->
                dismiss()
            }
            return builder.create()
        } ?: throw  IllegalStateException("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        // The dialog already exists at this point, so its message view can be looked up.
        observeCountDraftDocument()
    }

    private fun observeCountDraftDocument() {
        viewModel.countDocs.observe(this) {
            // Null counts are skipped, which leaves the static message in place.
            it?.let { setDialogMessage(it) }
        }
    }

    private fun setDialogMessage(docsCount: String) {
        val textView = dialog!!.findViewById<View>(android.R.id.message) as TextView
        textView.setTextColor(ContextCompat.getColor(dialog!!.context, R.color.text_opacity90_black))
        // For a count of "3", the text is the warning string, a space, "3.", a line break, then
        // the follow-up string.
        textView.text = "${getString(R.string.has_draft_doc_warning)} $docsCount.\n${getString(R.string.has_draft_doc_warning_do)}"
    }
}
