package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

// Marks all promo discounts available, then disables promos with the same products
fun disableSelectedPromoDiscounts(vm: PromoDiscountVM){
    vm._promoDiscounts.value?.forEach { it.isAvailable = true }
    // Throws when _promoDiscounts holds null, although the reset above skips that case silently.
    vm.disablePromoWithSameProducts(vm._promoDiscounts.value!!)
}
