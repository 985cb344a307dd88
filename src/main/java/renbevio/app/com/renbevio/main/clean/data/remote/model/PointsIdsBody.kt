package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the points of sale asked for.
 */
data class PointsIdsBody(
    val pointsIds: List<String>
)
