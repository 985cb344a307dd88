/*
 * Shows a long toast saying whether an Excel file was created.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.content.Context
import android.widget.Toast

import renbevio.app.com.renbevio.R

private fun showExcelCreatedToast(ctx: Context, result: Boolean, fileName: String) {
    Toast.makeText(
        ctx,
        when {
            // On success the message includes the file name. On failure a fixed error text is
            // shown and the name is unused.
            result -> ctx.getString(
                R.string.documents_created_excel_message,
                fileName
            )
            else -> ctx.getString(R.string.documents_created_excel_message_error)
        }, Toast.LENGTH_LONG
    ).show()
}
