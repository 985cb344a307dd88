/*
 * Immutable holder that pairs an item ID and an external ID with a list of photos.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class RecognitionOnlinePostBody(
        val questItemId: String,
        val photos: List<PhotoToRecognition>,
        val ttExtId: String
)
