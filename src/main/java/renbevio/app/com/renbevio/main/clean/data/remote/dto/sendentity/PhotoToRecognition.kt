/*
 * Holds a photo path with integer height and width, all three required.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class PhotoToRecognition(val photoPath: String, val height: Int, val width: Int)
