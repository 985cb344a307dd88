/*
 * Stores promo action entities by handing inserts and table clearing to PromoActionsDataSource
 * with no conversion. Neither method is suspend, so both run on whatever thread the caller uses.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepository

class PromoActionsRepositoryImpl(
    val dataSource: PromoActionsDataSource
) : PromoActionsRepository {

    override fun insertResponseList(list: List<PromoActionEntity>) {
        return dataSource.insert(list)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }
}
