/*
 * Wraps a collector of PriceHeaderTwinDomain lists so that an upstream flow of entity lists can
 * feed it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain

import kotlinx.coroutines.flow.FlowCollector

class PriceHeaderTwinRepositoryImplGetAllCollector<T>(private val collector: FlowCollector<List<PriceHeaderTwinDomain>>) : FlowCollector<T> {
    /**
     * Each value is cast to a PriceForTwinsEntity list, converted with toItem and emitted
     * downstream within the same call.
     */
    override suspend fun emit(value: T) = collector.emit(toItem(value as List<PriceForTwinsEntity>))
}
