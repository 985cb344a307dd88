/*
 * Shows a long toast with the dialog_quote_refresh_empty_error string, resolved from the given
 * context's resources.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import android.content.Context
import android.widget.Toast
import renbevio.app.com.renbevio.R

internal fun showRefreshEmptyError(context: Context) = Toast.makeText(
    context,
    context.resources.getString(R.string.dialog_quote_refresh_empty_error),
    Toast.LENGTH_LONG
).show()
