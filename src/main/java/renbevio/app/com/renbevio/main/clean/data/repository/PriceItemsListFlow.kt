/*
 * Maps a stream of price item entity lists to lists of domain items; collecting it collects the
 * source and converts each emitted list whole with toItem.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceItemsListFlow(private val flow: Flow<List<PriceItemsEntity>>) :
    Flow<List<PriceItemsDomain>> {


    override suspend fun collect(collector: FlowCollector<List<PriceItemsDomain>>) {
        flow.collect(PriceItemsListCollector<List<PriceItemsEntity>>(collector))
    }
}
