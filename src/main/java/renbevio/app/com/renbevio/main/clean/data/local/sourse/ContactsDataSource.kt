/*
 * Implements ContactsDao by delegating each call to the wrapped dao. It exposes observable reads
 * (getAll and getById as Flow) as well as one-shot lists by point of sale and for contacts not yet
 * sent.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import kotlinx.coroutines.flow.Flow

class ContactsDataSource(private val dao: ContactsDao) : ContactsDao {

    override fun clearContactsTable() {
        dao.clearContactsTable()
    }

    override fun getAll(): Flow<List<ContactsEntity>> {
        return dao.getAll()
    }

    override fun getById(id: String): Flow<ContactsEntity> {
        return dao.getById(id)
    }

    /**
     * Returns a plain List rather than a Flow, so the result is a snapshot taken when the call is
     * made.
     */
    override fun getContactsByPoint(pointOfSaleExtId: String): List<ContactsEntity> {
        return dao.getContactsByPoint(pointOfSaleExtId)
    }

    override fun getNotSendContacts(): List<ContactsEntity> {
        return dao.getNotSendContacts()
    }

    /**
     * Returns the Long produced by the dao's insert unchanged. It is the only write method in this
     * class that returns a value.
     */
    override fun insert(entity: ContactsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertContactsList(list: List<ContactsEntity>) {
        dao.insertContactsList(list)
    }

    override fun insertList(list: List<ContactsEntity>) {
        dao.insertList(list)
    }

    override fun update(entity: ContactsEntity) {
        dao.update(entity)
    }
}
