/*
 * Holds one sale plan item from the remote source: a target value, an optional fact value,
 * per-ttextId breakdowns and sold items.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

data class SalePlanItemResponse(
    val id: String,
    val linkItemTypeId: Int?,
    val linkItemId: String?,
    val value: Double,
    val factValue: Double?,
    val salePlanItemTts: List<SalePlanItemTTResponse>?,
    val soldItems: List<SalePlanSoldItemResponse>?
)
