/*
 * Passes order-promo rows between callers and the local data source unchanged. It covers clearing
 * the table, deleting old non-draft rows for given twins, inserting response lists and loading
 * promos of one order item.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocOrderPromoDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DocOrderPromoRepository

class DocOrderPromoRepositoryImpl(
    private val dataSource: DocOrderPromoDataSource
) : DocOrderPromoRepository {
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * The twin id list and the day-end cutoff string go to the data source unchanged, and that
     * source decides what counts as old and not draft.
     */
    override suspend fun deleteOldNotDraftByTwinIds(twinIds: List<String>, sqlDayEnd: String) {
        dataSource.deleteOldNotDraftByTwinIds(twinIds, sqlDayEnd)
    }

    /**
     * Unlike the other methods here this one is not suspend, so the insert runs on the caller's
     * thread.
     */
    override fun insertResponseList(list: List<DocOrderPromoEntity>) {
        dataSource.insert(list)
    }

    override suspend fun loadPromoByOrderItemId(orderItemId: String): List<DocOrderPromoEntity> {
        return dataSource.loadPromoByOrderItemId(orderItemId)
    }
}
