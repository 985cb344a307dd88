/*
 * Downloads personal-assignment files from an Azure blob container into app storage while a
 * horizontal progress dialog is shown. Creating an instance shows the dialog and launches a
 * coroutine on the IO dispatcher. For each listed file whose blob exists, the coroutine writes it
 * to a local file, records the local path in the database and posts progress on the main thread.
 * It then closes the dialog and shows a completion message. The Cancel button or any exception
 * cancels the job and dismisses the dialog.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class is used for downloading the personal assignments photos
 */
class AssignmentsAzureAllFilesDownloader  (private   val filesList: ArrayList<FilesPersAssignment>,
                                           private   val context: Context)  {

    /**
     * The download loop checks this before each file, so pressing Cancel stops the loop at the
     * next file.
     */
    private var downloadJob: Job? = null
    internal val mProgressDialog = ProgressDialog(context)

    init {

        mProgressDialog.setMessage(mProgressDialog.context.getString(R.string.cync_files))
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // Back press cannot close the dialog, so the Cancel button is the only way to stop.
        mProgressDialog.setCancelable(false)
        mProgressDialog.isIndeterminate = false
        // Progress is shown as a percentage from 0 to 100.
        mProgressDialog.max = 100

        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mProgressDialog.context.getString(R.string.cancel)) { dialog, which ->
            cancelDownload()
        }

        // Construction shows the dialog and starts the download at once, with no separate start
        // call.
        mProgressDialog.show()
        startDownloadFiles()

    }
    private fun startDownloadFiles()   {

        downloadJob = CoroutineScope(Dispatchers.IO).launch { downloadFiles(filesList) }

    }

    private suspend fun downloadFiles(filesList: ArrayList<FilesPersAssignment>) {

        try {

            var directory = File(context.filesDir, "/.filese/PAFiles/")
            // Authenticates with a shared access signature over HTTPS, using the endpoint suffix
            // core.windows.net.
            val cloudStorageAccount = CloudStorageAccount(StorageCredentialsSharedAccessSignature( RenbevioContext.getInstance().tokenForAzureAssignForBlob), true, "core.windows.net", NetworkURLs.AZURE_Q)
            val blobClient = cloudStorageAccount.createCloudBlobClient()
            // 280000 ms gives each storage request a 280-second timeout.
            blobClient.defaultRequestOptions.setTimeoutIntervalInMs(280000)

            val container = blobClient.getContainerReference("persassign-photos")


            filesList.forEachIndexed { index, item  ->
                if (!downloadJob!!.isActive)
                {
                    cleanUp()
                    return
                }
                // Only the last path segment is kept, so "a/b/img.jpg" gives "img.jpg". A path
                // with no slash is used whole, because lastIndexOf returns -1.
                val urlPath = item.filePath.substring(item.filePath.lastIndexOf("/")+1)

                val anonymousContainer =
                    container.getBlockBlobReference(
                        RenbevioContext.getInstance().userRenbevio.schemaName + "/" + urlPath)
                // A blob that does not exist is skipped, with no database or progress update.
                if(anonymousContainer.exists()) {
                    val fileName = File(directory, urlPath)
                    withContext(Dispatchers.IO) { FileOutputStream(fileName).use { anonymousContainer.download(it) } }
                    FilesPersAssignment.updateFilePathInDatabase(urlPath, fileName.path)

                    withContext(Dispatchers.Main) {
                    // This uses the index from before this file finished, so with 4 files the bar
                    // shows 0, 25, 50 and 75 and never reaches 100.
                    mProgressDialog.progress = (100 * index / filesList.size.toFloat()).toInt()
                    }

                }
            }

            withContext(Dispatchers.Main) {
            finishDownload()
            }

        }
        catch (e: Exception)
        {
            // After a failure the dialog is dismissed and no completion message appears.
            cancelDownload()
            e.printStackTrace()
        }
    }
    private fun  cancelDownload()
    {
        downloadJob?.cancel()
        cleanUp()
    }
    private fun cleanUp()
    {
        // The isShowing check lets cleanUp run more than once, from both cancel and finish paths.
        if(mProgressDialog.isShowing)
            mProgressDialog.dismiss()
    }

    internal fun finishDownload() {

        try {

            cleanUp()

            // If no current activity is reported, the download ends without any completion
            // message.
            val currentActivity=App.getCurrentActivity()
            currentActivity?.let {
                currentActivity.runOnUiThread {
                MaterialDialog.Builder(currentActivity)
                    .content(currentActivity.getString(R.string.sync_done))
                    .positiveText(currentActivity.getString(R.string.dialog_base_ok))
                    .cancelable(false)
                    .onPositive { dialog, which ->
                        TasksActivity.refreshFragments("")
                    }
                    .show()

            }
            }

        } catch (e: Exception) {
            // Errors here are only logged.
            e.printStackTrace()
        }

    }
}
