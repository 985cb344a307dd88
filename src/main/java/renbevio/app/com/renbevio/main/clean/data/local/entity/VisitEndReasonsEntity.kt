package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reason for ending a visit; the table is rebuilt by visitEndReasonsMigration.
 */
@Entity(tableName = "VisitEndReasons")
data class VisitEndReasonsEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String
)
