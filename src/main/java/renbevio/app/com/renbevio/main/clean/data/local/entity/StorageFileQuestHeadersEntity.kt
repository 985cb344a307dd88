package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Links a storage file to a quest header.
 */
@Entity(tableName = "StorageFileQuestHeaders", primaryKeys = ["StorageFileID", "QuestHeaderID"])
data class StorageFileQuestHeadersEntity(
    @ColumnInfo(name = "StorageFileID")
    val storageFileID: String,
    @ColumnInfo(name = "QuestHeaderID")
    val questHeaderID: String
)
