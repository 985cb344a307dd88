/*
 * Implements StorageFileRetailersDao by forwarding every call to the wrapped instance with the
 * same arguments, and keeps no state of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity

class StorageFileRetailersDataSource(private val dao: StorageFileRetailersDao) : StorageFileRetailersDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: StorageFileRetailersEntity) = dao.delete(entity)

    override fun delete(entity: List<StorageFileRetailersEntity>) = dao.delete(entity)

    override fun insert(entity: StorageFileRetailersEntity) = dao.insert(entity)

    override fun insert(entity: List<StorageFileRetailersEntity>) = dao.insert(entity)

    /**
     * insertListIgnore stays separate from insert(List) and goes to the wrapped DAO's own
     * insertListIgnore, so whatever difference that DAO makes between the two is preserved.
     */
    override fun insertListIgnore(entity: List<StorageFileRetailersEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: StorageFileRetailersEntity) = dao.update(entity)

    override fun update(entity: List<StorageFileRetailersEntity>) = dao.update(entity)
}
