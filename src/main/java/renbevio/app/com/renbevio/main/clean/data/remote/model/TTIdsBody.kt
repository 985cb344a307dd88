package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the points of sale whose twins are asked for.
 */
data class TTIdsBody(
    val ttIds: List<String>
)
