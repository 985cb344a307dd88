package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao

/**
 * Local source of the remnant documents; every call goes to the DAO unchanged.
 */
class RemnantDocumentsDataSource(private val dao: RemnantDocumentsDao) : RemnantDocumentsDao by dao
