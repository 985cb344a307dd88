package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A document row must exist before an item is inserted; deleting it deletes the item.
 */
@Entity(
	tableName = "DocWarehouseRemainsItem",
	foreignKeys = [
		ForeignKey(
			entity = DocWarehouseRemainsEntity::class,
			parentColumns = ["id"],
			childColumns = ["docWarehouseRemainsId"],
			onDelete = ForeignKey.CASCADE
		)
	],
	indices = [Index(value = ["docWarehouseRemainsId"])])
class DocWarehouseRemainsItemEntity (
	@PrimaryKey val id: String,
	val docWarehouseRemainsId: String,
	val productId: String,
	val quantity: Double,
	val sent: Int)
