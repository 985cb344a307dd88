/*
 * Holds one photo record linked to a point through pointId, with nullable server and local paths.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Only the local path and three integer flags are var, so only they can be changed in place.
 */
data class PointsOfSalePhotoEntity(
    val pointId: String,
    val photoServerUrl: String?,
    var photoLocalUrl: String?,
    var addedByUser: Int,
    var needDeleteOnServer: Int,
    var downloaded: Int,
    val sentToAzure: Int,
    val sentWithVisit: Int,
    val attributeId: String?
)
