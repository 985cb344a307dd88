/*
 * Shows the user's neural networks from the local database in a list and lets the user sync them
 * with the server, download their files and delete them. NeuralNetworksViewModel supplies the
 * list, sync results and refresh signals. DownloadNeuralFilesViewModel runs downloads and reports
 * an overall result and error messages. Each download runs behind a NeuralProgressDialogFragment,
 * and the download view model is published in ProgressUpdaterHolder for the activity's lifetime. A
 * successful sync or download ends in a reload from the database, which repaints the adapter
 * through the userNeuralNetworks observer.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityNeuralNetworksBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog.NeuralProgressDialogFragment
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog.ProgressUpdaterHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.DownloadNeuralFilesViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.NeuralNetworksViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeuralNetworksActivity : RenbevioActivity() {

    private lateinit var binding: ActivityNeuralNetworksBinding

    private val neuralNetworksViewModel: NeuralNetworksViewModel by viewModel()
    private val downloadViewModel: DownloadNeuralFilesViewModel by viewModel()

    private lateinit var adapter: NeuralNetworkAdapter

    private val actionNeuralListener = NeuralActionListener()

    /**
     * Assigned only when a download starts, either from a row click or after a successful sync, so
     * the result observer must not fire before one of those.
     */
    private lateinit var progressDialog: NeuralProgressDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_neural_networks)
        createActionBar()
        setUpView()
        neuralNetworksViewModel.loadNeuralNetworksFromDb()
        // Cleared again in onDestroy so the holder does not keep this activity's view model after
        // the activity is gone.
        ProgressUpdaterHolder.progressUpdater = downloadViewModel
        observeSync()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, so any running download is cancelled then
        // as well.
        downloadViewModel.cancelDownload()
        ProgressUpdaterHolder.progressUpdater = null
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.nav_drawer_neural_networks_text)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_neural_networks, menu)
        return true
    }

    private fun setUpView() {
        adapter = NeuralNetworkAdapter(actionNeuralListener, arrayListOf())
        binding.rvNeuralList.apply {
            this.adapter = this@NeuralNetworksActivity.adapter
        }

        // Each emission replaces the whole adapter list rather than merging, then hides the
        // flProgress overlay that covers the first load.
        neuralNetworksViewModel.userNeuralNetworks.observe(this) {
            adapter.data.clear()
            adapter.data.addAll(it)
            adapter.notifyDataSetChanged()
            binding.flProgress.visibility = View.GONE
        }

        // true dismisses the current progress dialog and reloads the list to show new download
        // states. On false only a toast appears.
        downloadViewModel.downloadFileAllResult.observe(this) {
            if (it) {
                progressDialog.dismiss()
                Toast.makeText(
                    this,
                    getString(R.string.neural_networks_files_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
                neuralNetworksViewModel.loadNeuralNetworksFromDb()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.neural_networks_error_or_cancel),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        downloadViewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // The emitted value is ignored; any emission triggers a fresh reload from the database.
        neuralNetworksViewModel.needRefresh.observe(this) {
            neuralNetworksViewModel.loadNeuralNetworksFromDb()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_sync -> {
                // The outcome arrives later through onSyncReady, handled in observeSync.
                neuralNetworksViewModel.syncWithServer()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeSync() {
        // On success the list is reloaded and a download starts for the networks the DAO reports
        // as not downloaded or not updated; on failure only a toast is shown.
        neuralNetworksViewModel.onSyncReady.observe(this) {
            if (it.isOk) {
                neuralNetworksViewModel.loadNeuralNetworksFromDb()
                // After a successful sync, download networks that are missing or outdated
                progressDialog = NeuralProgressDialogFragment()
                progressDialog.show(supportFragmentManager, "NeuralProgressDialog")
                downloadViewModel.getSasTokenAndDownloadMultiFiles(
                    neuralNetworksViewModel.neuralNetworksDao.loadNotDownloadedOrNorUpdatedNetworks(),
                    false
                )
            } else {
                Toast.makeText(this, getString(R.string.sync_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Passed to the adapter in setUpView; its callbacks receive the clicked row's item.
     */
    inner class NeuralActionListener : NeuralNetworkAdapter.NeuralOperationActionListener {

        override fun onDownloadClick(neuralDbItem: NeuralItemViewDto) {
            // A new dialog replaces the field on every click, so the result observer dismisses the
            // most recent one.
            progressDialog = NeuralProgressDialogFragment()
            progressDialog.show(supportFragmentManager, "NeuralProgressDialog")
            downloadViewModel.getSasTokenAndDownloadMultiFiles(listOf(neuralDbItem), false)
        }

        override fun onDeleteClick(neuralDbItem: NeuralItemViewDto) {
            // Non-cancelable, so the user must choose delete or cancel; deletion happens only on
            // the positive button.
            MaterialDialog.Builder(this@NeuralNetworksActivity)
                .content(getString(R.string.neural_networks_delete_file))
                .cancelable(false)
                .autoDismiss(true)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive { dialog, _ ->
                    neuralNetworksViewModel.deleteNeuralFile(neuralDbItem)
                    dialog.dismiss()
                }
                .show()
        }

        /**
         * Only reloads the list from the database; no download is started here.
         */
        override fun onUpdateClick(neuralDbItem: NeuralItemViewDto) {
            neuralNetworksViewModel.loadNeuralNetworksFromDb()
        }
    }

}
