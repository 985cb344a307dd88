/*
 * Presents a flow of PriceForTwinsEntity lists as a flow of PriceHeaderTwinDomain lists.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceHeaderTwinRepositoryImplGetAllFlow(private val flow: Flow<List<PriceForTwinsEntity>>) : Flow<List<PriceHeaderTwinDomain>> {
    /**
     * Nothing is read until collect is called. Each call collects the wrapped flow once, and the
     * collector wrapper converts every emitted list.
     */
    override suspend fun collect(collector: FlowCollector<List<PriceHeaderTwinDomain>>) = flow.collect(PriceHeaderTwinRepositoryImplGetAllCollector(collector))
}
