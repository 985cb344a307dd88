/*
 * Shows the data-accept error string as a long Toast in the given context.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import android.content.Context
import android.widget.Toast
import renbevio.app.com.renbevio.R

// just prints Toast message
fun showDataAcceptErrorToast(context: Context) {
    Toast.makeText(
        context,
        context.resources.getString(R.string.dialog_data_accept_error),
        Toast.LENGTH_LONG
    ).show()
}
