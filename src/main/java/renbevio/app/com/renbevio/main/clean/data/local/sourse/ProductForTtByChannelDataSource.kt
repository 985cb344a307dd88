package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao

/**
 * Local source of the products allowed per point of sale; every call goes to the DAO unchanged.
 */
class ProductForTtByChannelDataSource(private val dao: ProductForTtByChannelDao) : ProductForTtByChannelDao by dao
