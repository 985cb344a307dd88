/*
 * Background worker that deletes the user's backup folders whose names, read as millisecond
 * timestamps, lie more than three calendar days from today. It lists the backup directory,
 * compares dates truncated to midnight, collects the matches and then deletes each one
 * recursively. From Android R onward, directories go through MediaStore lookups; earlier versions
 * use plain File deletion. Errors on single files are printed and skipped. Only failures outside
 * those loops, such as reading the user guid, make the work fail with an error_message.
 */
package renbevio.app.com.renbevio.main.clean.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.BackupRuntime

import java.io.File
import java.util.Calendar

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteOldBackupsFilesWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val backupsFolderPath =
                BackupRuntime.BACKUPS_FOLDER + RenbevioContext.getInstance().userRenbevio.userGuid + File.separator
            val dirFile = File(backupsFolderPath)
            // listFiles returns null when the path is not a readable directory; the worker then
            // succeeds without deleting anything.
            if (dirFile.exists() && dirFile.listFiles() != null) {
                // Both dates are truncated to local midnight, so the comparison counts calendar
                // days, not 24-hour spans from the current moment.
                val todayDate = Calendar.getInstance().apply {
                    this.set(Calendar.HOUR_OF_DAY, 0)
                    this.set(Calendar.MINUTE, 0)
                    this.set(Calendar.SECOND, 0)
                    this.set(Calendar.MILLISECOND, 0)
                }
                val filesForDelete = mutableListOf<File>()
                dirFile.listFiles()!!.forEach { file ->
                    try {
                        // Backup folder names are creation timestamps in milliseconds
                        val fileDate = Calendar.getInstance().apply {
                            // Names that are not numbers throw NumberFormatException, and the
                            // catch below skips them.
                            this.timeInMillis = file.name.toLong()
                            this.set(Calendar.HOUR_OF_DAY, 0)
                            this.set(Calendar.MINUTE, 0)
                            this.set(Calendar.SECOND, 0)
                            this.set(Calendar.MILLISECOND, 0)
                        }
                        // abs means folders dated more than three days in the future are deleted
                        // too.
                        val difference =
                            abs((todayDate.timeInMillis - fileDate.timeInMillis).toDouble())
                        val differenceInDays =
                            (difference / (1000 * 60 * 60 * 24)).toLong()
                        // Example: a folder dated five days before today gives 432,000,000 ms,
                        // which is 5 days, so it is deleted. One dated three days back gives 3 and
                        // is kept.
                        if (differenceInDays != 0L && differenceInDays > 3) {
                            filesForDelete.add(file)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // Each deletion has its own guard, so one failing folder does not stop the rest.
                filesForDelete.forEach {
                    try {
                        deleteFileOrDir(App.getApp(), it)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Success is reported even when some deletions failed.
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure(
                Data.Builder()
                    .putString("error_message", ex.message)
                    .build(),
            )
        }
    }

    private fun deleteFileOrDir(context: Context, file: File) {
        // Below Android R, direct recursive File deletion is used; from R onward, the scoped path
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            deleteFileOrDirLegacy(file)
        } else {
            deleteFileOrDirScoped(context, file)
        }
    }

    /**
     * Children are deleted first because File.delete fails on non-empty directories; its boolean
     * result is ignored.
     */
    private fun deleteFileOrDirLegacy(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFileOrDirLegacy(it) }
        }
        file.delete()
    }


    /**
     * Files are still deleted directly. Each directory is removed after its contents, through its
     * MediaStore entry when one exists.
     */
    private fun deleteFileOrDirScoped(context: Context, file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFileOrDirScoped(context, it) }
            deleteFileUsingMediaStore(context, file)
        } else {
            try {
                deleteFileOrDirLegacy(file)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun deleteFileUsingMediaStore(context: Context, file: File) {
        // When MediaStore has no matching row, this falls back to plain File deletion.
        val uri = getFileUri(context, file)
        if (uri != null) {
            try {
                context.contentResolver.delete(uri, null, null)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            try {
                deleteFileOrDirLegacy(file)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Finds the MediaStore Files row whose DATA column equals the absolute path and builds a
     * content URI from its _ID. Returns null when the query yields no cursor or no row.
     */
    private fun getFileUri(context: Context, file: File): Uri? {
        val collection =
            MediaStore.Files.getContentUri("external")
        val projection = arrayOf(MediaStore.Files.FileColumns._ID)
        val selection = "${MediaStore.Files.FileColumns.DATA}=?"
        val selectionArgs =
            arrayOf(file.absolutePath)
        context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            null
        ).use { cursor ->
            if (cursor?.moveToFirst() == true) {
                val id =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                return ContentUris.withAppendedId(collection, id)
            }
        }
        return null
    }
}
