/*
 * Wraps a collector of single PriceHeaderTwinDomain values so that a flow of entities can feed it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain

import kotlinx.coroutines.flow.FlowCollector

class PriceHeaderTwinRepositoryImplGetByIdCollector<T>(private val collector: FlowCollector<PriceHeaderTwinDomain>) : FlowCollector<T> {
    /**
     * Each value is cast to PriceForTwinsEntity, converted with toItem and passed downstream
     * before emit returns.
     */
    override suspend fun emit(value: T) = collector.emit(toItem(value as PriceForTwinsEntity))
}
