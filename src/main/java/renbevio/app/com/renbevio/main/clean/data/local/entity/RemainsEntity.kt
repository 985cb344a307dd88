/*
 * Room entity for stock levels. Id is the primary key, and a unique index also makes the warehouse
 * and product pair unique, so two rows with different Ids but the same pair conflict on insert.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The stock of one product in one warehouse; one row per warehouse and product.
 */
@Entity(
    tableName = "Remains",
    indices = [Index(value = ["WarehouseExtID", "ProductId"], unique = true)]
)
data class RemainsEntity(
    @PrimaryKey
    @ColumnInfo(name = "Id")
    val id: String,
    @ColumnInfo(name = "WarehouseExtID")
    val warehouseExtID: String?,
    @ColumnInfo(name = "ProductId")
    val productId: String?,
    @ColumnInfo(name = "Amount")
    val amount: Double?
)
