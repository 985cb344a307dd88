package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A web role.
 */
data class WebRolesResponse(
    val id: String,
    val name: String
)
