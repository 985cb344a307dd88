/*
 * Declares a Room table whose String key the caller supplies, pairing an employee with a date
 * stored as text.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Since autoGenerate is false, every insert must already carry an id.
 */
@Entity(tableName = "FieldEducation")
data class FieldEducationEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    val employeeId: String,
    val date: String
)
