/*
 * Builds a spreadsheet for an order document. The stored type version picks the exporter, and the
 * file, or null, goes to the callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.content.Context

import renbevio.app.com.renbevio.main.activities.documents.Document
import renbevio.app.com.renbevio.main.services.LocalSettings

import java.io.File

suspend fun MyDocumentsViewModel.createOrderDocXls(
    ctx: Context,
    document: Document,
    onFileSaveResult: (File?) -> Unit
) {
    // Only the non-3 branch passes the view model's orderItemsDao to its exporter.
    if (LocalSettings.getTypeVersion() == 3)
        MyDocumentsViewModel.createShareDocSaleXls(ctx, document, onFileSaveResult)
    else MyDocumentsViewModel.createShareDocXls(ctx, document, orderItemsDao, onFileSaveResult)
}
