/*
 * Pairs a manufacturer name with a visit duration in minutes as an immutable value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ManufacturerTimeLimitDto(
    val manufacturerName: String,
    val visitDurationMinutes: Int
)
