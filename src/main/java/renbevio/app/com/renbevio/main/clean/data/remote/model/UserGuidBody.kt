package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body carrying only the user GUID.
 */
data class UserGuidBody(
    val userGuid: String
)
