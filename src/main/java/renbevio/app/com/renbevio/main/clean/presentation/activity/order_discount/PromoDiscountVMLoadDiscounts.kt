/*
 * Fills the view model's discount cache for the current order on the first call, then hands the
 * filtered list back through the passed reference. Discounts with products missing from the
 * temporary order items are dropped, and discounts saved in the order are pre-marked as selected.
 * Active promo actions are loaded when either product-blocking setting is on.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PromoDiscountVM.loadDiscounts(discounts: Ref.ObjectRef<List<TradePromoDiscountView>>) {
    val hasCustomTypes = promoCustomTypesDao.hasCustomTypes()
    // Only this flag write is switched to the main dispatcher; the rest of the function keeps
    // running in the caller's context.
    withContext(Dispatchers.Main) {
        _hasDiscountTypeFilters.value = hasCustomTypes
    }
    // Loading happens only while allDiscounts is empty, so later calls reuse the cache and only
    // re-filter it.
    if (allDiscounts.isEmpty()) {
        val promoDiscountViews  = loadPromoDiscounts(useCase,
            sdf,
            mTwinId,
            mDeliveryDate,
            mDocId,
            mForm,
            mTotalSum,
            mRespite,
            false,
            tempOrderItemsDAO,
            "",
            false,
            ""
        )
        val tempOrderItems = tempOrderItemsDAO.loadTempOrderItems(mDocId)
        // Отбрасываем скидки с недоступными товарами
        promoDiscountViews.forEach {
            if(hasUnavailableProducts(it, tempOrderItems)){
                // return@forEach skips only this discount, like continue, without leaving
                // loadDiscounts.
                return@forEach
            }
            allDiscounts.add(it)
            if (it.isSavedInOrder) { // добавляем в Map сохранённые наборы заранее
                selectedDiscountMap[it.id] = true
            }
        }
        if (LocalSettings.isEnableBlockPromoAndDiscountToSameProduct() || LocalSettings.isEnableBlockAllPromoToSameProduct()) {
            // загружаем активные промо-акции
            loadActivePromoActions()
        }
    }
    //А теперь фильтруем скидки
    discounts.element = filterAndDisableDiscounts()
}
