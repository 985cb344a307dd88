/*
 * Pairs a blob path with a user identifier in one immutable value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class BlobFileToQueuePostBody(val blobPath: String, val userGuid: String)
