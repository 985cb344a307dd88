/*
 * Fetches the support contact list from the remote repository and replaces the locally stored
 * contacts with it. The caller loads first, then passes the loaded list to saveSupportContacts.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts

import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SupportContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRepository

class SaveSupportContactsUseCase(
    private val repoSupportContacts: SupportContactsRemoteRepository,
    private val repoLocalSupportContacts: SupportContactsRepository
) {

    /**
     * Returns the remote repository's result unchanged, so the caller handles both success and
     * error.
     */
    suspend fun loadSupportContactsFromApi(): NetworkResponse<List<SupportContactsResponse>, String> {
        return repoSupportContacts.loadSupportContacts()
    }

    suspend fun saveSupportContacts(data: List<SupportContactsResponse>): Boolean {
        // Clearing before inserting makes each save a full replacement, so contacts missing from
        // the new list are dropped. An empty list leaves the table empty.
        repoLocalSupportContacts.clearTable()
        repoLocalSupportContacts.insertResponseList(
            data.map {
                SupportContactsEntity(
                    name = it.name,
                    isoCode = it.isoCode.lowercase(),
                    telegram = it.telegram,
                    viber = it.viber,
                    whatsapp = it.whatsapp,
                    phones = it.phones.toString()
                )
            }
        )

        // Always returns true. Any failure inside the repository calls is not turned into false
        // here.
        return true
    }
}
