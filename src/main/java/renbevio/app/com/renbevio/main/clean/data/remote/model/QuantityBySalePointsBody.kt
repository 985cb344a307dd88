package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the user and the points of sale whose equipment quantity is asked for.
 */
data class QuantityBySalePointsBody(
    val guid: String,
    val pointsIds: List<String>
)
