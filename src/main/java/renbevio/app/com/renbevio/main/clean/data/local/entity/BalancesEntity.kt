package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A client's debt on a contract as the server reported it; iD is assigned on insert.
 */
@Entity(tableName = "Balances")
data class BalancesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "iD")
    val id: Int = 0,
    val employeeExtID: String?,
    val ttExtID: String?,
    val clientExtID: String?,
    val contractHeaderExtID: String?,
    val balance: Double?,
    val balanceOverdue: Double?,
    val balanceDate: String?,
    val limitOverdue: Boolean?
)
