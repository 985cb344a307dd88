/*
 * Local store for promo action entities: bulk insert of a list and a full table wipe.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity

interface PromoActionsRepository {

    fun insertResponseList(list: List<PromoActionEntity>)

    fun clearTable()

}
