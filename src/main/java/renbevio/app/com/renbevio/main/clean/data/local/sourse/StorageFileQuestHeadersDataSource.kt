package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao

/**
 * Local source of the storage file to quest header links; every call goes to the DAO unchanged.
 */
class StorageFileQuestHeadersDataSource(private val dao: StorageFileQuestHeadersDao) : StorageFileQuestHeadersDao by dao
