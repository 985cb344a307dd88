/*
 * Sold item id with a nullable quantity, used by both plan items and their breakdowns.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

data class SalePlanSoldItemResponse(
    val id: String,
    val quantity: Int?
)
