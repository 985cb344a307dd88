package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One product line of a remnant document.
 */
@Entity(tableName = "RemnantDocumentsDetails", primaryKeys = ["RemnantDocID", "ProductId"])
data class RemnantDocumentsDetailsEntity(
    @ColumnInfo(name = "RemnantDocID")
    val remnantDocID: String,
    @ColumnInfo(name = "ProductId")
    val productId: String,
    @ColumnInfo(name = "Quantity")
    val quantity: Double?,
    @ColumnInfo(name = "Sent")
    val sent: Int?
)
