package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao

/**
 * Local source of the storage file to point of sale links; every call goes to the DAO unchanged.
 */
class StorageFileTTDataSource(private val dao: StorageFileTTDao) : StorageFileTTDao by dao
