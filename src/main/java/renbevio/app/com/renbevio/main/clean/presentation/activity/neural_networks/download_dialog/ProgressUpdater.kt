/*
 * Defines a callback contract for pushing download progress and file size to a display.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog

interface ProgressUpdater {

    fun updateProgress(progress: Int)

    fun updateFileSize(fileSize: Int)
}
