package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao

/**
 * Local source of the merchandiser ratings (FEMerchRating); every call goes to the DAO unchanged.
 */
class RatingDataSource(private val dao: FEMerchRatingDao) : FEMerchRatingDao by dao
