/*
 * Lists the three discount program types. Each has a numeric id, a string resource for its
 * localized name, an English name and a Russian description.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App

enum class DiscountProgramType (val id: Int, val nameLocalized: Int, val _name: String, val description: String) {
    FIXED_DISCOUNT          (1, R.string.fixed_discount,            "Fixed discount",           "Скидка фиксированная"),
    ORDER_AMOUNT_DISCOUNT   (2, R.string.order_amount_discount,     "Order amount discount",    "Скидка от суммы заказа"),
    PAYMENT_DELAY_DISCOUNT  (3, R.string.payment_delay_discount,    "Payment delay discount",   "Скидка за отсрочку платежа");

    /**
     * Resolves the resource through the application from App.getApp, so the text follows the app's
     * current string resources.
     */
    fun getLocalizedName(): String{
        val app = App.getApp()
        return app.getString(nameLocalized)
    }

    companion object {
        /**
         * Returns the constant whose id matches. Any other id, such as 0 or 4, throws.
         */
        fun getById(pId: Int, ): DiscountProgramType {
            for (e in values()) {
                if(e.id == pId) return e
            }
            throw Exception("Unsupported DiscountProgramType")
        }
    }
}
