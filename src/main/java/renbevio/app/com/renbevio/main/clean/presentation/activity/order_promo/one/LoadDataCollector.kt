/*
 * Collects promo entities from a flow into a shared reference, mapping each to a view entity and
 * filling in its unit type from the view model's use case.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class LoadDataCollector(
    private val promo: Ref.ObjectRef<TradePromoActionViewEntity>,
    private val vm: PromoActionOneActivityVM
) : FlowCollector<TradePromoActionEntity> {
    override suspend fun emit(value: TradePromoActionEntity) {
        // Each emission overwrites the held element, so the reference keeps only the last promo
        // received.
        promo.element = value.map()
        promo.element?.apply {
            unitType = vm.useCase.getPromoUnitType(value.id)
        }
    }
}
