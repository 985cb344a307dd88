package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao

/**
 * Local source of the return documents; every call goes to the DAO unchanged.
 */
class ReturnDocumentsDataSource(private val dao: ReturnDocumentsDao) : ReturnDocumentsDao by dao
