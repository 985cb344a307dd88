package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A visit stage.
 */
data class StagesResponse(
    val id: Int,
    val name: String
)
