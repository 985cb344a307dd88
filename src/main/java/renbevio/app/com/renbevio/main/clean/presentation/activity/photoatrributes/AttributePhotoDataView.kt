package renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes

/**
 * One photo of a point in the viewer: the point's main photo (attributeId null) or the photo of a
 * photo attribute; photoPath is null while the file is not on the device.
 */
data class AttributePhotoDataView(
    val pointId: String,
    val photoPath: String?,
    val attributeId: String?,
    val attributeName: String?
)
