/*
 * Pairs an identifier with a relative path; AnswersBody carries a list of these.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class PhotosBody(val id: String, val relativePath: String)
