/*
 * Presents a flow of single PriceForTwinsEntity values as a flow of PriceHeaderTwinDomain values.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceHeaderTwinRepositoryImplGetByIdFlow(private val flow: Flow<PriceForTwinsEntity>) : Flow<PriceHeaderTwinDomain> {
    /**
     * Work starts only when collect is called. Each call collects the wrapped flow once, and the
     * collector wrapper converts every emission.
     */
    override suspend fun collect(collector: FlowCollector<PriceHeaderTwinDomain>) = flow.collect(PriceHeaderTwinRepositoryImplGetByIdCollector(collector))
}
