package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A type of visit; displayOnMC says whether the mobile client shows it.
 */
@Entity(tableName = "VisitTypes")
data class VisitTypesEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?,
    val displayOnMC: String?
)
