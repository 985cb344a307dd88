/*
 * Writes the view model's workbook to the content URI and reports success or failure through
 * _onCreateExcelResult on the main dispatcher.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyDocumentsViewModel.trySaveExcelFile(contentResolver: ContentResolver, uri: Uri) {
    try {
        val fos: OutputStream? = contentResolver.openOutputStream(uri)
        // The workbook must already be built. A null workbook or stream throws
        // NullPointerException, which the IOException handler below does not catch.
        workbook!!.write(fos)
        fos!!.flush()
        fos.close()

        withContext(Dispatchers.Main) {
            _onCreateExcelResult.value = (true)
        }
    } catch (e: IOException) {
        e.printStackTrace()

        withContext(Dispatchers.Main) {
            _onCreateExcelResult.value = (false)
        }
    }
}
