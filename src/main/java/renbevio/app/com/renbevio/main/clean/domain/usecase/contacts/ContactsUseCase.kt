/*
 * ContactsUseCase passes each call straight to ContactsRepository and adds no logic of its own.
 * Reads return either a Flow for a single contact or a plain list for one point of sale, and
 * writes go through insert and update.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contacts

import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import kotlinx.coroutines.flow.Flow

class ContactsUseCase (private val repo: ContactsRepository) {

    fun getContactById(id: String): Flow<ContactsDomain?> {
        return repo.getById(id)
    }

    fun getContactsByPoint(pointOfSaleExtId: String): List<ContactsDomain> {
        return repo.getContactsByPoint(pointOfSaleExtId)
    }

    /**
     * Returns the Long from the repository's insert unchanged.
     */
    fun addContact(contactsDomain: ContactsDomain): Long {
        return repo.insert(contactsDomain)
    }

    fun updateContact(contactsDomain: ContactsDomain) {
        repo.update(contactsDomain)
    }
    
}
