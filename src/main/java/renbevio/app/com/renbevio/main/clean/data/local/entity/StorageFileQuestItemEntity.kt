package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Links a storage file to a quest item.
 */
@Entity(tableName = "StorageFileQuestItem", primaryKeys = ["StorageFileID", "QuestItemId"])
data class StorageFileQuestItemEntity(
    @ColumnInfo(name = "StorageFileID")
    val storageFileID: String,
    @ColumnInfo(name = "QuestItemId")
    val questItemId: String
)
