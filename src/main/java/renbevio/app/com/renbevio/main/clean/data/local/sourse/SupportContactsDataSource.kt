/*
 * Delegates the whole SupportContactsDao interface to the injected instance, passing arguments and
 * results through unchanged, with no state, caching or validation of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity

class SupportContactsDataSource(private val dao: SupportContactsDao) : SupportContactsDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: SupportContactsEntity) = dao.delete(entity)

    override fun delete(entity: List<SupportContactsEntity>) = dao.delete(entity)

    /**
     * The contact for an ISO code comes straight from the wrapped DAO's lookup; this layer does
     * not trim or normalise the code first.
     */
    override fun getByIsoCode(isoCode: String): SupportContactsEntity = dao.getByIsoCode(isoCode)

    override fun insert(entity: SupportContactsEntity) = dao.insert(entity)

    override fun insert(entity: List<SupportContactsEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<SupportContactsEntity>) = dao.insertListIgnore(entity)

    override fun loadData(): List<SupportContactsEntity> = dao.loadData()

    override fun update(entity: SupportContactsEntity) = dao.update(entity)

    override fun update(entity: List<SupportContactsEntity>) = dao.update(entity)
}
