/*
 * Target and fact values for one ttExtId under a sale-plan item.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Because id defaults to 0, callers can build this without one.
 */
data class SalePlanItemTTEntity (
        val id: Int = 0,
        val salePlanItemId: String,
        val ttExtId: String,
        val value: Double,
        val factValue: Double
)
