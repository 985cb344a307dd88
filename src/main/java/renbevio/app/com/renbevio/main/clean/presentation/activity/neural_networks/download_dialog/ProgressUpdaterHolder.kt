/*
 * Holds one process-wide, nullable ProgressUpdater that any code can set or read.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog

object ProgressUpdaterHolder {

    var progressUpdater: ProgressUpdater? = null
}
