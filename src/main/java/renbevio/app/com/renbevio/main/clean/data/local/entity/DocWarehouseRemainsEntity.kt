package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a warehouse deletes its remains documents, and through the item cascade, their items
 * too.
 */
@Entity(
	tableName = "DOC_WAREHOUSE_REMAINS",
	foreignKeys = [
		ForeignKey(
			entity = WarehouseEntity::class,
			parentColumns = ["id"],
			childColumns = ["warehouseId"],
			onDelete = ForeignKey.CASCADE
		)
	])
class DocWarehouseRemainsEntity (
	@PrimaryKey val id: String,
	val docDate: String,
	val employeeId: String,
	val warehouseId: String,
	val sent: Int)
