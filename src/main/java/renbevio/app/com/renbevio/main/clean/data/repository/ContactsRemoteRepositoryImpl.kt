/*
 * Implements ContactsRemoteRepository by forwarding the token and url to ContactsRemoteSource and
 * returning its result with no mapping or error handling.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.ContactsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRemoteRepository

class ContactsRemoteRepositoryImpl(
    private val dataRemoteSource: ContactsRemoteSource
) : ContactsRemoteRepository {

    override suspend fun getContacts(
        token: String,
        url: String
    ) = dataRemoteSource.getContacts(token, url)
}
