package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A file of the company's storage, with the folder it lies in and the dates it is valid.
 */
@Entity(tableName = "StorageFiles")
data class StorageFilesEntity(
    @PrimaryKey
    @ColumnInfo(name = "iD")
    val id: String,
    @ColumnInfo(name = "FileName")
    val fileName: String?,
    val folderID: String?,
    val begDate: String?,
    val endDate: String?,
    val changeDateTime: String?,
    val relationType: Boolean?
)
