/*
 * This matches SalePlanSoldItemsEntity, but it is keyed by an Int salePlanItemTTId and has the
 * same identity-based equality.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class SalePlanSoldItemsTTEntity (
        val salePlanItemTTId: Int,
        val soldId: String,
        val quantity: Int
)
