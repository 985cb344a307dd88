/*
 * Per-ttextId breakdown of a plan item: target, optional fact value and its sold items.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

data class SalePlanItemTTResponse(
    val ttextId: String,
    val value: Double,
    val factValue: Double?,
    val soldItems: List<SalePlanSoldItemResponse>?
)
