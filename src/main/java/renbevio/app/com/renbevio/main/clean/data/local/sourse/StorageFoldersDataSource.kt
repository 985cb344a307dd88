package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao

/**
 * Local source of the storage folders; every call goes to the DAO unchanged.
 */
class StorageFoldersDataSource(private val dao: StorageFoldersDao) : StorageFoldersDao by dao
