/*
 * Exports a document's products to a new HSSF workbook, or reports null for a missing id.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.content.Context

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.apache.poi.hssf.usermodel.HSSFWorkbook

suspend fun MyDocumentsViewModel.createWarehouseRemainsFile(
    documentId: String,
    ctx: Context,
    onFileSaveResult: (File?) -> Unit
) {
    // With an empty id no query runs, and the callback gets null on the main dispatcher.
    if (documentId.isEmpty()) {
        withContext(Dispatchers.Main) {
            onFileSaveResult.invoke(null)
        }
        return
    }

    val allNotOrderedProductsByDocIdForXls =
        productsRepository.getAllProductsByDocIdForXls(documentId)
    // A fresh workbook replaces any earlier one in the view model's shared field before the
    // exporter uses it.
    workbook = HSSFWorkbook()
    MyDocumentsViewModel.createShareVansellingRemnantDocXls(
        ctx, allNotOrderedProductsByDocIdForXls, onFileSaveResult, workbook!!
    )
}
