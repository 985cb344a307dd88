/*
 * Room table keyed by extId, storing the last order and last visit dates as nullable strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LastOrderAndVisits")
data class LastOrderAndVisitsEntity(
    @PrimaryKey
    val extId: String,
    val lastOrderDate: String?,
    val lastVisitDate: String?
)
