package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deselecting with a blocking setting rebuilds the list and overwrites the count; the other branch
 * only adds to the caller's count, so that must start at zero.
 */
suspend fun PromoDiscountVM.updateSelectedDiscounts(isSelectAll: Boolean, availableDiscountAmount: Ref.IntRef) {
    if (!isSelectAll && (LocalSettings.isEnableBlockPromoAndDiscountToSameProduct() || LocalSettings.isEnableBlockAllPromoToSameProduct())) {
        //Если пользователь отменяет выбор скидки, то просто перерисовываем весь список товаров
        _promoDiscounts.value?.forEach { promo -> promo.isSelected = isSelectAll }// отменяем выбор всех
        // Availability is recomputed with every selection cleared, so nothing stays blocked by the
        // discount just deselected.
        val newDiscounts = filterAndDisableDiscounts()// а теперь заново рассчитываем доступность, но ниже просто выбираем всё что было видимо
        newDiscounts.forEach {
            if (it.isVisible) {
                it.isSelected = isSelectAll
                selectedDiscountMap[it.id] = isSelectAll
            }
        }
        availableDiscountAmount.element = newDiscounts.count { it.isAvailable }
        // LiveData values and the loading flag are set on the main thread.
        withContext(Dispatchers.Main) {
            _promoDiscounts.value = newDiscounts
            _availableDiscountAmount.value = availableDiscountAmount.element
            loading.set(false)
        }
        // Иначе отмечаем видимые доступные скидки без автоприменения и считаем их количество
    } else {
        _promoDiscounts.value?.forEach { discount ->
            if (discount.isVisible && discount.isAvailable && !discount.isAutoUse) {
                availableDiscountAmount.element++
                selectedDiscountMap[discount.id] = isSelectAll
                discount.isSelected = isSelectAll
            } else if (!discount.isSelected) {
                selectedDiscountMap[discount.id] = false
            }
            // обрабатываем исключающие пары, если стоит соответствующая настройка в ПО
            if ((isSelectAll && discount.isAvailable && LocalSettings.isEnableBlockPromoAndDiscountToSameProduct()) || LocalSettings.isEnableBlockAllPromoToSameProduct()) {
                // This runs for every discount in the loop, each time over all discounts; with the
                // block-all setting it runs even when deselecting.
                disablePromoWithSameProducts(allDiscounts)
            }
        }
        // Here the list is changed in place, so only the count is published.
        withContext(Dispatchers.Main) {
            _availableDiscountAmount.value = availableDiscountAmount.element
            loading.set(false)
        }
    }
}
