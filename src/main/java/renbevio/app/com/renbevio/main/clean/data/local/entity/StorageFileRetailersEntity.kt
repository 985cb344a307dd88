package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * storage_file_id alone is the key, so each file holds at most one retailer row.
 */
@Entity(tableName = "storage_file_retailers")
class StorageFileRetailersEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "storage_file_id", index = true)
    val storageFileId: String,
    @ColumnInfo(name = "retailer_id", index = true)
    val retailerId: String
)
