package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the table name DocTypes, not the class name.
 */
@Entity(tableName = "DocTypes")
data class DocTypesEntity (
	@PrimaryKey val id: String,
	val name: String?
)
