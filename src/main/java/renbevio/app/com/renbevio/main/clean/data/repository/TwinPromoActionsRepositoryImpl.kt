/*
 * Stores and queries twin promo actions locally through the injected data source. Lookups by point
 * ids are split into batches of at most 999 before they reach the source, and the results are
 * joined. Clearing and inserting pass straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinPromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository

class TwinPromoActionsRepositoryImpl (private val dataSource: TwinPromoActionsDataSource) :
    TwinPromoActionsRepository {

    override fun getPromoActionIds(): List<String> {
        return dataSource.getPromoActionIds()
    }

    /**
     * Example: 2,500 point ids become chunks of 999, 999 and 502, which means three source calls;
     * an empty list makes no calls and returns an empty list.
     */
    override fun getPromoActionIdsByPoints(pointsIds: List<String>): List<String> {
        // Results are appended in chunk order, and an id returned by more than one chunk appears
        // more than once, because nothing removes duplicates.
        val twinIds = mutableListOf<String>()
        pointsIds.chunked(999).forEach {
            twinIds.addAll(dataSource.getPromoActionIdsByPoints(it))
        }
        // The mutable list is returned behind the read-only List type.
        return twinIds
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Deletes only the rows for the given twin ids, in one call without the batching used above.
     */
    override suspend fun clearTableByTwinIds(twinIds: List<String>) {
        dataSource.clearTableByTwinIds(twinIds)
    }

    /**
     * Delegates to the source's insertList, whatever this method is named.
     */
    override fun insertResponseList(list: List<TradeTwinPromoAction>) {
        dataSource.insertList(list)
    }
}
