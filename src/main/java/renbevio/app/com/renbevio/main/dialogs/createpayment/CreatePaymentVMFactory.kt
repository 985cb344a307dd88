/*
 * Always returns a new CreatePaymentVM, whatever class is asked for, so it fits only that view
 * model.
 */
package renbevio.app.com.renbevio.main.dialogs.createpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the payment dialog's view model.
 */
class CreatePaymentVMFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CreatePaymentVM() as T
}
