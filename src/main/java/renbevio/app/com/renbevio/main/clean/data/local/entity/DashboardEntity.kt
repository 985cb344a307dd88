/*
 * Stores dashboards in Room keyed by ID, each with a required name and a required integer sortID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Dashboards")
data class DashboardEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String,
    @ColumnInfo(name = "sortID")
    val sortId: Int
)
