/*
 * Pushes freshly loaded document data into the view model's observable fields, resetting sums that
 * should read zero.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import renbevio.app.com.renbevio.main.clean.data.local.dto.DocsTotalInfo
import renbevio.app.com.renbevio.main.dialogs.ExecutedDocumentsFilterDialog
import java.util.HashMap

suspend fun MyDocumentsViewModel.showLoadedData(meta: DocsTotalInfo, filter: ExecutedDocumentsFilterDialog.Filter, ordersByUnitsToday: HashMap<String, Double>) {
    _docsTotalInfo.value = meta

    // An empty list zeroes both sums; a non-empty list with payments filtered out zeroes only the
    // payment sum, and otherwise the sums keep whatever was set earlier.
    if (documentsList.isEmpty()) {
        _docsTotalSum.value = ("0.00")
        _docsPaymentSum.value = ("0.00")
    } else {
        if (!filter.docTypePayment) {
            _docsPaymentSum.value = ("0.00")
        }
    }

    _data.value = documentsList
    _ordersByUnitsData.value = (ordersByUnitsToday)
}
