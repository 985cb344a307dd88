/*
 * Budget activity kinds, each carrying a fixed numeric id.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

enum class BudgetActivityTypes(val id: Int) {
    DiscountPrograms(1),
    PromoAction(2),
    PromoConstructor(3),
    BudgetMultiPromoConstructor(4)
}
