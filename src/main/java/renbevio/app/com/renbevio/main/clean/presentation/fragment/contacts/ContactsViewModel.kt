/*
 * Loads the contacts of one point of sale through ContactsUseCase and publishes them in
 * contactListLiveData. Adding or updating a contact first runs the write and then reloads that
 * point's list, so observers see the change. All work runs in viewModelScope coroutines, which end
 * when the ViewModel is cleared.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.ContactsUseCase
import kotlinx.coroutines.launch

class ContactsViewModel(private val contactsUseCase: ContactsUseCase) : ViewModel() {

    val contactListLiveData = MutableLiveData<List<ContactsDomain>>()

    fun getContactList(pointOfSaleExtId: String?) {
        // A null id skips the load, so the LiveData keeps whatever list it last held.
        pointOfSaleExtId ?: return
        viewModelScope.launch {
            // Any failure while loading yields an empty list
            contactListLiveData.postValue(kotlin.runCatching {
                contactsUseCase.getContactsByPoint(pointOfSaleExtId)
            }.getOrElse { emptyList() })
        }
    }

    fun onAddContacts(
            contact: ContactsDomain,
            pointOfSaleExtId: String
    ) {
        viewModelScope.launch {
            contactsUseCase.addContact(contact)
            getContactList(pointOfSaleExtId)
        }
    }

    fun onUpdateContacts(
            contact: ContactsDomain,
            pointOfSaleExtId: String
    ) {
        viewModelScope.launch {
            contactsUseCase.updateContact(contact)
            getContactList(pointOfSaleExtId)
        }
    }

}
