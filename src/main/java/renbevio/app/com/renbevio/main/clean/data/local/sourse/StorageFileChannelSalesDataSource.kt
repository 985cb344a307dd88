package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao

/**
 * Local source of the storage file to sales channel links; every call goes to the DAO unchanged.
 */
class StorageFileChannelSalesDataSource(private val dao: StorageFileChannelSalesDao) : StorageFileChannelSalesDao by dao
