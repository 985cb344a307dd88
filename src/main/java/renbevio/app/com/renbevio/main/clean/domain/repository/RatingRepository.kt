/*
 * Local store for FEMerchRatingEntity rows with bulk insert and a non-suspend full wipe.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FEMerchRatingEntity

interface RatingRepository {

    fun insertResponseList(list: List<FEMerchRatingEntity>)

    fun clearTable()

}
