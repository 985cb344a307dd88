package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Deleting a remains document deletes its items through the item cascade.
 */
@Entity(
	tableName = "DocWarehouseRemains")
class DocWarehouseRemainsEntity (
	@PrimaryKey val id: String,
	val docDate: String,
	val employeeId: String,
	val warehouseId: String,
	val sent: Int)
