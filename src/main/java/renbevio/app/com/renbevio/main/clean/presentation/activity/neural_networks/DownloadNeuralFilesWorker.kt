/*
 * Downloads one file named by the work input into DocHelper.NEURAL_FILES_DIRECTORY as a
 * WorkManager coroutine job. doWork validates the input, reads the size in whole kilobytes, then
 * copies the body in 1 KB chunks on the IO dispatcher. It reports the percentage through
 * ProgressUpdaterHolder and, for full syncs, as a sticky EventBus event. Missing input,
 * cancellation or any exception ends in Result.failure with an error_message entry, and a
 * cancelled download has its partial file deleted.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog.ProgressUpdaterHolder
import renbevio.app.com.renbevio.main.model.LoadEventHandler
import renbevio.app.com.renbevio.main.utils.DocHelper
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DownloadNeuralFilesWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Input keys are file_url, file_name and an optional isFromFullSync that defaults to false;
     * both strings must be present before any I/O starts.
     */
    override suspend fun doWork(): Result {
        val fileUrl = inputData.getString("file_url")
            ?: return Result.failure(Data.Builder().putString("error_message", "Invalid URL").build())

        val fileName = inputData.getString("file_name")
            ?: return Result.failure(Data.Builder().putString("error_message", "Invalid file name").build())
        val isFromFullSync = inputData.getBoolean("isFromFullSync", false)
        val titleLoad = App.getApp().getString(R.string.neural_networks_load_in_progress)
        return withContext(Dispatchers.IO) {
            try {
                val file = File(DocHelper.NEURAL_FILES_DIRECTORY, fileName)
                val url = URL(fileUrl)
                val connection = url.openConnection()
                // Integer division truncates, so a 1500-byte body gives 1 KB. Anything under 1024
                // bytes gives 0, and so does an unknown length of -1; both fail in the check
                // below.
                val totalSize = connection.contentLength / 1024 // in KB

                if (totalSize <= 0) {
                    return@withContext Result.failure(
                        Data.Builder().putString("error_message", "File size is zero or invalid").build()
                    )
                }

                ProgressUpdaterHolder.progressUpdater?.updateFileSize(totalSize)

                url.openStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(1024)
                        var downloadedBytes = 0
                        var bytesRead: Int
                        var lastProgress = 0

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            // isStopped becomes true when WorkManager cancels the work, and the
                            // streams are closed before the partial file is deleted.
                            if (isStopped) {
                                input.close()
                                output.close()
                                file.delete()
                                return@withContext Result.failure(
                                    Data.Builder().putString("error_message", "Download cancelled").build()
                                )
                            }

                            downloadedBytes += bytesRead
                            output.write(buffer, 0, bytesRead)
                            // Bytes are floored to whole KB before scaling: with totalSize 2000
                            // and 81920 bytes read, 80 * 100 / 2000 gives 4.
                            val progress = (downloadedBytes / 1024 * 100) / totalSize
                            // An update is sent only once progress has grown by at least two
                            // points since the last one sent, such as at 2, 4 and 6.
                            if (progress - lastProgress >= 2) {
                                ProgressUpdaterHolder.progressUpdater?.updateProgress(progress)
                                if (isFromFullSync) {
                                    // Because the post is sticky, a subscriber that registers
                                    // later still receives the latest percentage.
                                    EventBus.getDefault().postSticky(
                                        LoadEventHandler.builder()
                                            .title(titleLoad)
                                            .typeResult(LoadEventHandler.SHOW_DATA_LOAD_NEURAL_FILES)
                                            .percentage(progress)
                                            .build()
                                    )
                                }
                                lastProgress = progress

                            }
                        }
                    }
                }

                // A stop signalled after the final read is caught here, so even a fully written
                // file is removed.
                if (isStopped) {
                    File(DocHelper.NEURAL_FILES_DIRECTORY, fileName).delete()
                    return@withContext Result.failure(
                        Data.Builder().putString("error_message", "Download cancelled").build()
                    )
                }

                return@withContext Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext Result.failure(
                    Data.Builder().putString("error_message", e.message).build()
                )
            }
        }
    }
}
