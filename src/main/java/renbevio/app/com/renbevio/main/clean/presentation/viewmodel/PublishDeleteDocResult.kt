/*
 * Stores the string resource id for a document deletion outcome.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

fun MyDocumentsViewModel.publishDeleteDocResult(stringResultId: Int) {
    _deleteDocResultStringId.value = stringResultId
}
