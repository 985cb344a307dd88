/*
 * Sends a receipt and its product rows to a Bluetooth thermal printer, then forwards the print
 * result to the view model's thermo-print LiveData.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.bluetooth.BluetoothDevice
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.utils.VansellingPrintUtils

fun printVansellingDocByThermal(
    device: BluetoothDevice,
    receiptData: OrderBasketVM.VansellingReceiptData,
    products: List<SalesDocumentItemsVansellingDto>,
    viewModel: OrderBasketVM
) {
    // postValue can be called from any thread, and observers receive the value on the main thread.
    VansellingPrintUtils.printByThermal(device, receiptData, products) { thermalPrintResultTypes ->
        viewModel._vansellingThermoPrintAction.postValue(thermalPrintResultTypes)
    }
}
