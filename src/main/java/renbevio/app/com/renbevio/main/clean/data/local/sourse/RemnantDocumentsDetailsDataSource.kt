package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao

/**
 * Local source of the remnant document lines; every call goes to the DAO unchanged.
 */
class RemnantDocumentsDetailsDataSource(private val dao: RemnantDocumentsDetailsDao) : RemnantDocumentsDetailsDao by dao
