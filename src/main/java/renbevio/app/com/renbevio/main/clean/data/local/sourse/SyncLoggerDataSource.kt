package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao

/**
 * Local source of the sync log; every call goes to the DAO unchanged.
 */
class SyncLoggerDataSource(private val dao: SyncLoggerDao) : SyncLoggerDao by dao
