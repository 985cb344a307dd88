package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the table name DASHBOARD_TYPES, not the class name.
 */
@Entity(tableName = "DASHBOARD_TYPES")
data class DocTypesEntity (
	@PrimaryKey val id: String,
	val name: String?
)
