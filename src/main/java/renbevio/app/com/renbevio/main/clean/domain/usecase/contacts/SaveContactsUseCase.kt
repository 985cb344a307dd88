/*
 * Fetches contacts from the remote repository and rebuilds the local contacts table from that
 * response, while keeping local rows that are still waiting to be sent. The two steps are separate
 * calls: a caller passes the list obtained from loadContactsFromApi into saveContacts.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contacts

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository

class SaveContactsUseCase (private val repoRemoteContacts: ContactsRemoteRepository,
                           private val repoLocalContacts: ContactsRepository) {
    suspend fun loadContactsFromApi(token: String, url: String): NetworkResponse<List<ContactsResponse>, String> {
        return repoRemoteContacts.getContacts(token, url)
    }

    suspend fun saveContacts(data: List<ContactsResponse>): Boolean {
        // Unsent rows must be read before clearTable runs, because clearing first would lose them.
        val offlineData = repoLocalContacts.getNotSendContacts()
        repoLocalContacts.clearTable()

        val entityList = data.map { mapToContactsDB(it) }

        // Skip contacts that still have local changes not yet sent
        val filteredList = entityList.filter { entity ->
            offlineData.none { it.extID == entity.extID }
        }

        // For example, if the response holds extIDs A and B and a local A is unsent, the server's
        // A is filtered out and the table ends up with B plus the local A.
        repoLocalContacts.insertContactsList(filteredList + offlineData)
        // Returns true whenever it completes; an exception from the repository propagates instead.
        return true
    }

    /**
     * Null fields become empty strings, extID is copied as is, and the last positional argument is
     * 1 for every mapped row.
     */
    private fun mapToContactsDB(contactsResponse: ContactsResponse): ContactsEntity {
        return ContactsEntity(
            extID = contactsResponse.extID,
            ttExtId = contactsResponse.ttExtId ?: "",
            fio = contactsResponse.fio ?: "",
            position = contactsResponse.position ?: "",
            phone = contactsResponse.phone ?: "",
            email = contactsResponse.email ?: "",
            comments = contactsResponse.comments ?: "",
            1
        )
    }
}
