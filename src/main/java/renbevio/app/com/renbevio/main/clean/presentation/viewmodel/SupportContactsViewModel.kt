/*
 * Supplies support contacts to the UI through LiveData. syncSupportContacts hands the view model
 * scope and onContactsGetFromApi to the use case to refresh from the API. The other methods read
 * SupportContactsDao synchronously on the caller's thread and publish with postValue, which is
 * allowed from a background thread.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SyncSupportContactsUseCase

class SupportContactsViewModel(
    private val syncSupportContactsUseCase: SyncSupportContactsUseCase,
    private val supportContactsDao: SupportContactsDao
    ) : ViewModel(){

        /**
         * This is passed to the use case on every sync call, and observers see whatever the use
         * case sets on it.
         */
        var onContactsGetFromApi: MutableLiveData<NetworkResponseInfo> = MutableLiveData()
        val supportContactsList: MutableLiveData<List<SupportContactsEntity>> by lazy {
            MutableLiveData<List<SupportContactsEntity>>()
        }
    var currentUserSupportInfo: MutableLiveData<SupportContactsEntity> = MutableLiveData()

    fun syncSupportContacts(){
        syncSupportContactsUseCase.syncSupportContacts(viewModelScope,onContactsGetFromApi)
    }
    fun getContactsFromDb(otherNameTranslated: String) {
        // The rows are copied into a new mutable list, so the reordering below works on that copy.
        val cloneListForModify = mutableListOf<SupportContactsEntity>().apply {
            addAll(supportContactsDao.loadData())
        }
            // the "other" entry gets the translated label and is moved to the end
            val indexOther =
                cloneListForModify.indexOfFirst { supportItem -> supportItem.isoCode.equals("ot", ignoreCase = true) }
            if (indexOther != -1) {
                // A new entity is built with the translated name and the other fields copied. For
                // rows [ot, ua, pl], the result is [ua, pl, ot] with ot renamed. Only the first
                // case-insensitive "ot" match is moved.
                val copyOther = cloneListForModify[indexOther].let { oldItem->
                    SupportContactsEntity(
                        id=oldItem.id,
                        isoCode = oldItem.isoCode,
                        name = otherNameTranslated,
                        telegram = oldItem.telegram,
                        viber = oldItem.viber,
                        phones = oldItem.phones,
                        whatsapp = oldItem.whatsapp
                    )
                }
                cloneListForModify.removeAt(indexOther)
                cloneListForModify.add(copyOther)
            }

        supportContactsList.postValue(cloneListForModify)
    }
    fun loadSupportContacts(isoCode:String){
        val conactFromDb = supportContactsDao.getByIsoCode(isoCode)
        // Posts whatever getByIsoCode returns, which may be null when no row matches.
        currentUserSupportInfo.postValue(conactFromDb)
    }
    fun getContactsByIsoCode(isoCode: String):SupportContactsEntity? {
        return supportContactsDao.getByIsoCode(isoCode)
    }

}
