/*
 * Adapts a contacts data source to the domain repository. Reads map stored ContactsEntity rows to
 * ContactsDomain objects, and writes map domain objects back before handing them to the source.
 * Only clearTable suspends; the other calls run on the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContactsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactsRepositoryImpl(
    private val dataSource: ContactsDataSource
) : ContactsRepository {

    override fun getAllContacts(): Flow<List<ContactsDomain>> {
        // The mapping is attached to the source's Flow, so it runs only when the Flow is
        // collected, and again on every list the source emits.
        return dataSource.getAll().map { entitiesList ->
            entitiesList.toItem()
        }
    }

    override fun update(domain: ContactsDomain) {
        return dataSource.update(domain.toItemEntity())
    }

    override fun getById(id: String): Flow<ContactsDomain> {
        return dataSource.getById(id).map { entity ->
            entity.toItem()
        }
    }

    override fun insert(domain: ContactsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    override suspend fun clearTable() {
        return dataSource.clearContactsTable()
    }

    override fun getContactsByPoint(pointOfSaleExtId: String): List<ContactsDomain> {
        // This is List.map, not Flow.map: every entity is converted at once.
        return dataSource.getContactsByPoint(pointOfSaleExtId).map { entity ->
            entity.toItem()
        }
    }

    override fun insertContactsList(list: List<ContactsEntity>) {
        dataSource.insertContactsList(list)
    }

    /**
     * Returns data-layer entities unmapped, just as insertContactsList accepts them.
     */
    override fun getNotSendContacts(): List<ContactsEntity> {
        return dataSource.getNotSendContacts()
    }


}
