/*
 * Publishes the view model's current filtered documents through its data holder.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

private fun MyDocumentsViewModel.publishFilteredDocuments() {
    _data.value = filteredDocumentsList
}
