package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An invoice of a point of sale, with its debt; iD is assigned on insert.
 */
@Entity(tableName = "Invoices")
data class InvoicesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "iD")
    val id: Int = 0,
    val extID: String?,
    val docTypeID: String?,
    val docStatusID: String?,
    val contractHeaderExtID: String?,
    val invSum: Double?,
    val invDebSum: Double?,
    val invDate: String?,
    val invDelayDate: String?,
    val orderHeaderID: String?,
    val employeeExtID: String?,
    @ColumnInfo(name = "tTExtID")
    val ttExtID: String?,
    val employeeName: String?,
    val clientExtID: String?,
    val clientName: String?,
    val code: String?,
    val comments: String?,
    val paymentFormId: Int?,
    val form: String?
)
