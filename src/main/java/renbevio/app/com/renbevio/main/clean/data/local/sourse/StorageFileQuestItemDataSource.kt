package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao

/**
 * Local source of the storage file to quest item links; every call goes to the DAO unchanged.
 */
class StorageFileQuestItemDataSource(private val dao: StorageFileQuestItemDao) : StorageFileQuestItemDao by dao
