/*
 * Local territorial features store. Rows can be removed selectively by Int id or cleared entirely.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity

interface TerritorialFeaturesRepository {

    fun insertList(list: List<TerritorialFeaturesEntity>)
    suspend fun deleteByIds(ids: List<Int>)
    suspend fun clearTable()
}
