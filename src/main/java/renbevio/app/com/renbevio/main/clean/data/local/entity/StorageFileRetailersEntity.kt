package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the pair, so a file holds one row per retailer.
 */
@Entity(tableName = "StorageFileRetailers", primaryKeys = ["StorageFileID", "retailerId"])
class StorageFileRetailersEntity(

    @ColumnInfo(name = "StorageFileID")
    val storageFileId: String,
    @ColumnInfo(name = "retailerId")
    val retailerId: String
)
