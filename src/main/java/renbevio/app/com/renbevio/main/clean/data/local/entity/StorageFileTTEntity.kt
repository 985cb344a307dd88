package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Links a storage file to a point of sale.
 */
@Entity(tableName = "StorageFileTT", primaryKeys = ["StorageFileID", "TTExtID"])
data class StorageFileTTEntity(
    @ColumnInfo(name = "StorageFileID")
    val storageFileID: String,
    @ColumnInfo(name = "TTExtID")
    val ttExtID: String
)
