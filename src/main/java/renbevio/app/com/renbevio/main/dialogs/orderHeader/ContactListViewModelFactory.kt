/*
 * Always builds a ContactListViewModel with the given twinId, whatever model class is asked for;
 * subclasses may override create.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the contact list view model for the clients (twin) given.
 */
open class ContactListViewModelFactory(private val twinId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContactListViewModel(twinId) as T
    }
}
