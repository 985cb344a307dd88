/*
 * Exports a vanselling remnant document through the same sale exporter that order documents use
 * when the type version is 3.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.content.Context

import renbevio.app.com.renbevio.main.activities.documents.Document

import java.io.File

suspend fun MyDocumentsViewModel.createVansellingRemnantDocXls(
    ctx: Context,
    document: Document,
    onFileSaveResult: (File?) -> Unit
) {
    MyDocumentsViewModel.createShareDocSaleXls(ctx, document, onFileSaveResult)
}
