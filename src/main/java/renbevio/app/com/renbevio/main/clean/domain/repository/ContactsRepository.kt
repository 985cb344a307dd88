/*
 * Local contacts store with two kinds of data. Single-contact inserts, updates and reads use
 * ContactsDomain, while bulk insert and the unsent-contacts query use ContactsEntity. Reads of all
 * contacts or one contact by id are Flows, and the lookup by point is synchronous.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import kotlinx.coroutines.flow.Flow

interface ContactsRepository {
    fun insert(domain: ContactsDomain): Long
    fun update(domain: ContactsDomain)
    fun getAllContacts(): Flow<List<ContactsDomain>>
    /**
     * The element type is nullable, so collectors must handle a null contact.
     */
    fun getById(id: String): Flow<ContactsDomain?>
    suspend fun clearTable()
    fun insertContactsList(list: List<ContactsEntity>)
    fun getNotSendContacts(): List<ContactsEntity>
    fun getContactsByPoint(pointOfSaleExtId: String): List<ContactsDomain>
}
