/*
 * Keeps the contact list for one twin id and the selected contact as LiveData. The list loads at
 * construction and again whenever the twin id changes. Adds and edits are written through
 * DataBaseService inside viewModelScope, after which the list is either patched in memory or
 * reloaded. Whether the selection counts as valid depends on LocalSettings.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.dataLayer.DataBaseService
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.launch

class ContactListViewModel(
    private var twinId: String
) : ViewModel() {

    val contactListLiveData = MutableLiveData<List<Contacts>>()
    val selectedContactsLiveData = MutableLiveData<Contacts>()

    private val dataBaseService: DataBaseService by lazy {
        createDataBaseService()
    }

    private fun createDataBaseService() = DataBaseService()

    init {
        Log.d(
            "asterix", " ContactListViewModel twinid = ${twinId}"
        )
        getContactList()
    }

    fun getContact(id: String): Contacts? {
        return dataBaseService.getContactById(id)
    }

    /**
     * If the lookup throws, the exception is swallowed and an empty list is posted instead.
     */
    private fun getContactList(twinId: String = this.twinId) {
        viewModelScope.launch {
            contactListLiveData.postValue(
                kotlin.runCatching { getContacts() }
                    .getOrDefault(emptyList())
            )
        }
    }

    fun onTwinIdUpdated(twinId: String) {
        this.twinId = twinId
        getContactList(this.twinId)
    }

    fun onSelectedContact(contacts: Contacts) {
        selectedContactsLiveData.postValue(contacts)
    }

    /**
     * The new contact is appended to the current list and posted right away, so it shows without a
     * reload. The database write then runs in the background.
     */
    fun onAddContacts(contacts: Contacts) {
        val data = contactListLiveData.value ?: emptyList()
        val mutableCollection = data.toMutableList()
        mutableCollection.add(contacts)
        contactListLiveData.postValue(mutableCollection)

        viewModelScope.launch {
            dataBaseService.addContacts(contacts)
        }
    }

    /**
     * After the save, the list is reloaded. If the edited contact has the same extID as the
     * selected one, the selection is replaced so it shows the new data.
     */
    fun onUpdateContacts(contact: Contacts) {
        viewModelScope.launch {
            dataBaseService.updateContact(contact)

            getContactList()
            val value = selectedContactsLiveData.value
            if (value?.extID() == contact.extID()) {
                selectedContactsLiveData.postValue(contact)
            }
        }
    }

    /**
     * Together the two filters drop contacts whose fio is null, empty or whitespace only.
     */
    private fun getContacts(): List<Contacts> {
        return dataBaseService.getContactList(twinId)
            .filter { !it.fio.isNullOrEmpty() }
            .filter { !it.fio.isNullOrBlank() }
    }

    /**
     * True when filling in a contact is optional, or when a contact has been selected.
     */
    fun isSelectionValid(): Boolean {
        return (!LocalSettings.isContactFillObligatory() || selectedContactsLiveData.value != null)
    }

}
