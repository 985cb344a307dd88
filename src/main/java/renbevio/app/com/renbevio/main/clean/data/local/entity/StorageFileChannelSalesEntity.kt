package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Links a storage file to a sales channel.
 */
@Entity(tableName = "StorageFileChannelSales", primaryKeys = ["StorageFileID", "ChannelSaleID"])
data class StorageFileChannelSalesEntity(
    @ColumnInfo(name = "StorageFileID")
    val storageFileID: String,
    @ColumnInfo(name = "ChannelSaleID")
    val channelSaleID: String
)
