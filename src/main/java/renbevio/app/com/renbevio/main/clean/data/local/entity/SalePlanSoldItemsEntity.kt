/*
 * Ties a sale-plan item id to a sold id and a quantity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy.
 */
class SalePlanSoldItemsEntity (
        val salePlanItemId: String,
        val soldId: String,
        val quantity: Int
)
