/*
 * Immutable data class for a route entry. Only id, ttExtID, routeDate, visited and sync are
 * non-null, and the remaining fields may be absent.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class SalerRoutesDomain (
        val id: Int,
        val arrivalTime: String?,
        val departureTime: String?,
        val timeOnPoint: Int?,
        val ttExtID: String,
        val routeDate: String,
        val sortID: Int?,
        val visited: Int,
        val sync: Int,
        val clientExtId: String?
)
