/*
 * Hands a saved Excel file's name to the supplied callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

private fun notifyExcelSaved(onSaveFileApi30Plus: (pathEx: String) -> Unit, fileName: String) {
    onSaveFileApi30Plus.invoke(fileName)
}
