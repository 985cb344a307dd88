package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao

/**
 * Local source of the price lists per twin (PriceForTwins); every call goes to the DAO unchanged.
 */
class PriceHeaderTwinDataSource(private val dao: PriceForTwinsDao) : PriceForTwinsDao by dao
