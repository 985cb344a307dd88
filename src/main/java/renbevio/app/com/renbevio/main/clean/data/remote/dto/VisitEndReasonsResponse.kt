package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A reason for ending a visit.
 */
data class VisitEndReasonsResponse(
    val id: String,
    val name: String
)
