/*
 * Pairs a promo name with its budget activity type.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

class OverBudgetInfo(
    val promoName: String,
    val type: BudgetActivityTypes
)
