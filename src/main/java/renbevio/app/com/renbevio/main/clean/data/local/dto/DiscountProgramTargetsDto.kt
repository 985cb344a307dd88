/*
 * Holds one named discount tier with minimum and maximum bounds.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class DiscountProgramTargetsDto (
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val discount: Double
)
