@file:JvmName("DialogUtilsKt")

package renbevio.app.com.renbevio.main.utils

import android.app.Activity
import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog

/**
 * Shows at once with this activity as context and no click callback.
 */
fun Activity.showOkDialog(message: String, title: String = resources.getString(R.string.attention)) : MaterialDialog = DialogUtils.showOkDialog(this, message, title)

/**
 * The same, for callers that pass the context as the first argument. A top-level twin taking an
 * Activity would have the extension's JVM signature.
 */
fun showOkDialog(ctx: Context, message: String, title: String = ctx.resources.getString(R.string.attention)) : MaterialDialog = DialogUtils.showOkDialog(ctx, message, title)
