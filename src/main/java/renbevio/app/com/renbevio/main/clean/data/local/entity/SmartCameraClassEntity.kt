/*
 * Room table SmartCameraClass, where the id is generated when a row is inserted with the default
 * 0, and exclusionGroup may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SmartCameraClass")
data class SmartCameraClassEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    val description: String,
    val exclusionGroup: Int?
)
