package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao

/**
 * Local source of the visit types; every call goes to the DAO unchanged.
 */
class VisitTypesDataSource(private val dao: VisitTypesDao) : VisitTypesDao by dao
