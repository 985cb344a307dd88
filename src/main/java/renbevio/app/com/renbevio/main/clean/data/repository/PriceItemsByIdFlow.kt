/*
 * Turns a stream of price item entities into domain items: each collect re-collects the source
 * through a collector that maps every entity with toItem.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceItemsByIdFlow (private val flow: Flow<PriceItemsEntity>) : Flow<PriceItemsDomain> {
    override suspend fun collect(collector: FlowCollector<PriceItemsDomain>) {
        flow.collect(PriceItemsByIdCollector(collector))
    }
}
