/*
 * Identifies a stored file by id, fileName and folderName, none of which may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class StorageFileDto(
    val id: String,
    val fileName: String,
    val folderName: String
)
