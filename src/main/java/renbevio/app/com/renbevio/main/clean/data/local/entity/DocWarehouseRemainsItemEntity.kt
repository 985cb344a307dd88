package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A document row and a product row must exist before an item is inserted; deleting either one
 * deletes the item.
 */
@Entity(
	tableName = "DOC_WAREHOUSE_REMAINS_ITEM",
	foreignKeys = [
		ForeignKey(
			entity = DocWarehouseRemainsEntity::class,
			parentColumns = ["id"],
			childColumns = ["docWarehouseRemainsId"],
			onDelete = ForeignKey.CASCADE
		),
		ForeignKey(
			entity = ProductEntity::class,
			parentColumns = ["id"],
			childColumns = ["productId"],
			onDelete = ForeignKey.CASCADE
		)
	])
class DocWarehouseRemainsItemEntity (
	@PrimaryKey val id: String,
	val docWarehouseRemainsId: String,
	val productId: String,
	val quantity: Double,
	val sent: Int)
