package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body for storage files: the user, whether only files linked to points of sale are wanted, and those points.
 */
data class StorageFilesBody(
    val guid: String,
    val onlyBySalePoint: Boolean,
    val pointsIds: List<String>
)
