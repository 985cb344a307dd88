package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A sales channel; the table is rebuilt by channelSalesMigration.
 */
@Entity(tableName = "ChannelSales")
data class ChannelSalesEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?
)
