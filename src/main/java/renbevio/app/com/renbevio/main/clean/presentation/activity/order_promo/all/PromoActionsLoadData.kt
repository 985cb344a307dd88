/*
 * Loads the actual promo actions for the view model's current twin, delivery date, document,
 * price, form and warehouse, and maps them into the view model's entity list. It then applies
 * blocking rules chosen by LocalSettings and appends a view for each visible entity to
 * promoActionsView. Each step works on the shared view model lists in turn, so later steps see
 * what earlier ones changed.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map
import renbevio.app.com.renbevio.main.services.LocalSettings

internal class PromoActionsLoadData(private val vm: PromoActionsVM) {
    suspend operator fun invoke() {
        val promoActionsWithCalculations = vm.useCase.getActual(vm.mTwinId, vm.mDeliveryDate,
            vm.mDocId,
            vm.mPriceId, vm.mForm, vm.warehouseId)

        promoActionsWithCalculations
            .map { it.tradePromoBenefits }
            .forEach {
                it.forEach {
                    val warehouseId = it.warehouseId
                }
            }
        // Clearing first makes this load replace the previous entities instead of adding to them.
        vm.promoActionsEntity.clear()
        vm.promoActionsEntity.addAll(promoActionsWithCalculations.map { it.map() })

        vm.blockPromoIfImpossibleCollect()
        // Out-of-stock blocking is skipped when ordering over remains is allowed.
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            vm.blockOutOfStockItems(promoActionsWithCalculations)
        }


        // Either setting runs the same two steps, and active discounts are loaded before
        // same-product disabling.
        if (LocalSettings.isEnableBlockPromoAndDiscountToSameProduct()) {
            vm.loadActiveDiscounts()
            vm.disablePromoWithSameProducts(vm.promoActionsEntity)
        }
        else if (LocalSettings.isEnableBlockAllPromoToSameProduct()) {
            vm.loadActiveDiscounts()
            vm.disablePromoWithSameProducts(vm.promoActionsEntity)
        }
        vm.blockByOverBudget()
        // With budget filtering on, entities that are not visible are removed from the entity list
        // itself, not only left out of the views.
        if (LocalSettings.isEnableFilterByPromoBudgets()) {
            val promoForShow = vm.promoActionsEntity.filter { it.isVisible }
            vm.promoActionsEntity.clear()
            vm.promoActionsEntity.addAll(promoForShow)
        }

        // Each visible entity gets its multiplier calculated before it is mapped into a view.
        vm.promoActionsEntity.filter { it.isVisible }.forEach { promoActionEntity ->
            vm.tradePromoHelperProvider.getHelper(promoActionEntity)
                .calculateMultiply(promoActionEntity)

            val scannedPromoActionViews = vm.mapEntityIntoView(promoActionEntity)

            vm.promoActionsView.add(scannedPromoActionViews)
        }

    }



}
