package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted price item entity to its domain model and forwards it.
class PriceItemsByIdCollector <T>(private val  collector: FlowCollector<PriceItemsDomain>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked: each value must be a PriceItemsEntity, or the cast throws
        // ClassCastException during collection.
        collector.emit((value as PriceItemsEntity).toItem())
    }
}
