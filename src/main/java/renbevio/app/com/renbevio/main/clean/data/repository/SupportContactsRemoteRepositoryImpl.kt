/*
 * Fetches support contacts by handing the call straight to the injected remote source, with no
 * caching or mapping here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.SupportContactsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRemoteRepository

class SupportContactsRemoteRepositoryImpl (private val dataRemoteSource: SupportContactsRemoteSource) :
    SupportContactsRemoteRepository {

    /**
     * The return type is inferred from the source call, so it changes whenever that source's
     * signature changes.
     */
    override suspend fun loadSupportContacts() = dataRemoteSource.getSupportContacts()

}
