package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao

/**
 * Local source of the equipment quantities per point of sale; every call goes to the DAO unchanged.
 */
class QuantityBySalePointsDataSource(private val dao: QuantityBySalePointsDao) : QuantityBySalePointsDao by dao
