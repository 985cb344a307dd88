/*
 * Local store for recommended order entities with bulk insert and a non-suspend full table wipe.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RecommendedOrdersEntity

interface RecommendedOrdersRepository {

    fun insertResponseList(list: List<RecommendedOrdersEntity>)

    fun clearTable()

}
