/*
 * Shows a long toast with the quote-refresh-empty error string. Android requires toasts to be
 * shown from a thread with a Looper, such as the main thread.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import android.content.Context
import android.widget.Toast
import renbevio.app.com.renbevio.R

internal class RefreshEmptyErrorToast(private val context: Context) {
    operator suspend fun invoke() =
        Toast.makeText(
            context,
            context.resources.getString(R.string.dialog_quote_refresh_empty_error),
            Toast.LENGTH_LONG
        ).show()
}
