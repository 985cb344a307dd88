package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is not generated, so rows left at the default 0 share one key.
 */
@Entity(tableName = "SmartCameraClass")
data class SmartCameraClassEntity(
    @PrimaryKey
    val id: Int = 0,
    val name: String,
    val description: String,
    val exclusionGroup: Int?
)
