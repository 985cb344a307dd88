/*
 * Stores assignment types in a Room table keyed by ID, with an optional name and a required
 * default flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AssignmentTypes")
class AssignmentTypesEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?,
    @ColumnInfo(name = "IsDefault")
    val isDefault: Boolean
)
