package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao

/**
 * Local source of the recommended orders; every call goes to the DAO unchanged.
 */
class RecommendedOrdersDataSource(private val dao: RecommendedOrdersDao) : RecommendedOrdersDao by dao
