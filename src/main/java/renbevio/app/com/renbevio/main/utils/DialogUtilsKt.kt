@file:JvmName("DialogUtilsKt")

package renbevio.app.com.renbevio.main.utils

import android.app.Activity
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog

/**
 * Shows at once with this activity as context and no click callback.
 */
fun Activity.showOkDialog(message: String, title: String = resources.getString(R.string.attention)) : MaterialDialog = DialogUtils.showOkDialog(this, message, title)
