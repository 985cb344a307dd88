/*
 * Forwards each StorageFilesDao call to the injected instance unchanged, adding no state or
 * checks.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.StorageFileDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import kotlinx.coroutines.flow.Flow

class StorageFilesDataSource(private val dao: StorageFilesDao) : StorageFilesDao {

    override fun clearStorageFilesTable() = dao.clearStorageFilesTable()

    override fun getAll(): Flow<List<StorageFilesEntity>> = dao.getAll()

    /**
     * Looks up by file name through the wrapped DAO and returns its StorageFileDto as is, rather
     * than a StorageFilesEntity like getAll.
     */
    override fun getStorageFileByName(fileName: String): StorageFileDto = dao.getStorageFileByName(fileName)

    override fun insert(entity: StorageFilesEntity) = dao.insert(entity)

    override fun insertList(list: List<StorageFilesEntity>) = dao.insertList(list)
}
