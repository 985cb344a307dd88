package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the twins asked for.
 */
data class TwinIdsBody(
    val twinsIds: List<String>
)
