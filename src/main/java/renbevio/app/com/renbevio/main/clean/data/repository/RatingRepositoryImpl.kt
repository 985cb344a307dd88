/*
 * Passes rating table operations to the local source without mapping, because callers supply
 * FEMerchRatingEntity rows directly.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FEMerchRatingEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RatingDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRepository

class RatingRepositoryImpl(
    private val dataSource: RatingDataSource
) : RatingRepository {

    override fun clearTable() = dataSource.clearTable()
    /**
     * The whole list goes to the source in a single insert call.
     */
    override fun insertResponseList(list: List<FEMerchRatingEntity>) = dataSource.insert(list)

}
