/*
 * Deletes one document unless its status or promo flag forbids it, then posts a string resource id
 * for the outcome on the main dispatcher.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.documents.Document
import renbevio.app.com.renbevio.main.activities.documents.DocumentOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyDocumentsViewModel.deleteDoc(document: Document, onDeleted: () -> Unit) {
    var messageResId = R.string.error
    // Documents with docStatus 1 and promo orders are rejected before any deletion is tried.
    if (document.docStatus == 1) {
        messageResId = R.string.documents_can_not_delete_sent_doc
    } else if (document is DocumentOrderInfo && document.isPromoOrder) {
        messageResId = R.string.documents_done_cant_вудуеу_doc_promo
    } else {
        val docId = document.docId
        try {
            // Type ids with no branch here, such as 5, delete nothing but still fall through to
            // the deleted message and onDeleted.
            when (document.typeId) {
                1 -> deleteOrderDoc(docId, stprQuestionnairesUseCase)
                2 -> deletePaymentDoc(docId)
                3 -> deleteRemainDoc(docId)
                4 -> deleteReturnDoc(docId)
                6 -> deleteWarehouseRemainsDoc(docId)
            }
            messageResId = R.string.documents_deleted
            // Runs only when the matching delete call returned without throwing.
            onDeleted()
        } catch (e: Exception) {
            messageResId = R.string.error
        }
    }

    // The message is published on the main dispatcher, whichever dispatcher this function was
    // called from.
    withContext(Dispatchers.Main) {
        publishDeleteDocResult(messageResId)
    }
}
