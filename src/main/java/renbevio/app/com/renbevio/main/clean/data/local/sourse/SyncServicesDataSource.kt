/*
 * Wraps a SyncServicesDao and implements the same interface, forwarding every call with its
 * arguments to the wrapped instance and returning its results unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity

class SyncServicesDataSource(private val dao: SyncServicesDao) : SyncServicesDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: SyncServicesEntity) = dao.delete(entity)

    override fun delete(entity: List<SyncServicesEntity>) = dao.delete(entity)

    override fun insert(entity: SyncServicesEntity) = dao.insert(entity)

    override fun insert(entity: List<SyncServicesEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<SyncServicesEntity>) = dao.insertListIgnore(entity)

    /**
     * loadData returns a plain List rather than a Flow, so unlike getAll in StagesDataSource it
     * does not emit further values after the call returns.
     */
    override fun loadData(): List<SyncServicesEntity> = dao.loadData()

    override fun update(entity: SyncServicesEntity) = dao.update(entity)

    override fun update(entity: List<SyncServicesEntity>) = dao.update(entity)
}
