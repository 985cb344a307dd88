/*
 * Shows a modal dialog that tracks a download run by the activity's DownloadNeuralFilesViewModel.
 * onCreateDialog builds an AlertDialog from a custom layout and binds its views. onStart
 * subscribes to the view model's LiveData and widens the window, and onResume rewires the cancel
 * button once the dialog exists. Progress, text and size updates feed the bar and labels, a new
 * error closes the dialog, and cancel both stops the download and dismisses.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.DownloadNeuralFilesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NeuralProgressDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so the dialog reads the same download state that the activity
     * drives.
     */
    private val downloadViewModel: DownloadNeuralFilesViewModel by activityViewModel()

    /**
     * Bound in onCreateDialog, which runs before onStart, so the observers find them already set.
     */
    private lateinit var tvProgress: TextView
    private lateinit var tvFileSize: TextView
    private lateinit var progressBar: ProgressBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder
        if (activity == null) {
            throw IllegalStateException("Activity cannot be null")
        } else {
            builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_DialogTheme))

            val view = layoutInflater.inflate(R.layout.dialog_neural_download, null)
            builder.setView(view)

            tvProgress = view.findViewById(R.id.tvProgress)
            tvFileSize = view.findViewById(R.id.tvFileSize)
            progressBar = view.findViewById(R.id.progressBar)

            // No listener is given here because onResume replaces the button's click handler, so a
            // press cancels the download and then dismisses instead of only closing the dialog.
            builder.setNegativeButton(getString(R.string.dialog_base_cancel), null)

            return builder.create()
        }
    }

    override fun onResume() {
        super.onResume()

        val dialog = (dialog as AlertDialog)
        // The button exists only once the dialog has been shown in onStart, so this lookup is done
        // in onResume.
        val cancelButton: Button = dialog.getButton(Dialog.BUTTON_NEGATIVE)
        // Back presses and outside taps are ignored, so the user closes the dialog through the
        // cancel button.
        dialog.setCancelable(false)
        cancelButton.setOnClickListener {
            downloadViewModel.cancelDownload()
            dialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("NeuralProgressDialogFragment", "onViewCreated called")

    }

    private fun updateProgress(progress: Int) {
        progressBar.setProgress(progress)
    }

    private fun updateCounters(message: String) {
        // Each new progress text restarts the bar at 0 for the next stage.
        progressBar.setProgress(0)
        tvProgress.text = message
    }

    private fun updateFileSize(fileSize: Int) {
        // For fileSize 512 this shows the label followed by " 512Kb".
        tvFileSize.text = getString(R.string.neural_networks_file_size) + " " + fileSize + "Kb"
    }

    override fun onStart() {
        super.onStart()
        observeUpdates()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun observeUpdates() {
        // The fragment is the lifecycle owner, so updates reach the views only while it is
        // started.
        downloadViewModel.progress.observe(this) { progress -> updateProgress(progress) }
        downloadViewModel.progressText.observe(this) { progressText -> updateCounters(progressText) }
        downloadViewModel.fileSize.observe(this) { fileSize -> updateFileSize(fileSize) }
        // Any error closes the dialog. The error text is not shown here.
        // A value already held when observing begins belongs to an earlier download and is skipped.
        var skipStaleError = downloadViewModel.errorMessage.value != null
        downloadViewModel.errorMessage.observe(this) {
            if (skipStaleError) skipStaleError = false else dismiss()
        }
    }
}
