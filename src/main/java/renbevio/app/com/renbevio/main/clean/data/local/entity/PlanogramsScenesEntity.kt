/*
 * Marks a colored rectangle on a planogram, given by top-left and bottom-right corner coordinates.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PlanogramsScenesEntity(
    val id: String,
    val planogramId: String,
    val topLeftX: Double,
    val topLeftY: Double,
    val bottomRightX: Double,
    val bottomRightY: Double,
    val color: String
)
