package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of price item entities to domain models and forwards it.
class PriceItemsListCollector <T>(private val  collector: FlowCollector<List<PriceItemsDomain>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because of erasure, this cast checks only that value is a List, not the type of its
        // elements.
        collector.emit((value as List<PriceItemsEntity>).toItem())
    }
}
