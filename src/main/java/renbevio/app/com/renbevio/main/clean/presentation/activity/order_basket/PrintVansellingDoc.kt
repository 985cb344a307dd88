/*
 * Prints a file, calling the finish callback from the print utility's completion lambda.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.content.Context
import renbevio.app.com.renbevio.main.utils.VansellingPrintUtils
import java.io.File

fun printVansellingDoc(
    context: Context,
    file: File,
    onFailedAction: (() -> Unit)?,
    onFinishAction: () -> Unit
) {
    // Exceptions thrown during the printFile call go to the optional failure callback; if that is
    // null, they are dropped.
    try {
        VansellingPrintUtils.printFile(context,file) { onFinishAction() }
    } catch (e: Exception) {
        onFailedAction?.let { it() }
    }
}
