package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A visit type.
 */
data class VisitTypesResponse(
    val id: String,
    val name: String?,
    val displayOnMC: String?
)
