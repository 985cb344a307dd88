/*
 * Stores client records in Room keyed by ExtID, the only required column, and every other field is
 * an optional string.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * RegDate is kept as text, so Room does no date conversion and any sort on it is string order.
 */
@Entity(tableName = "Clients")
data class ClientsEntity(
    @PrimaryKey
    @ColumnInfo(name = "ExtID")
    val extID: String,
    @ColumnInfo(name = "Name")
    val name: String?,
    @ColumnInfo(name = "LegalAddress")
    val legalAddress: String?,
    @ColumnInfo(name = "StreetAddress")
    val streetAddress: String?,
    @ColumnInfo(name = "RegNumb")
    val regNumb: String?,
    @ColumnInfo(name = "RegDate")
    val regDate: String?,
    @ColumnInfo(name = "SubjCode")
    val subjCode: String?,
    @ColumnInfo(name = "BankInfo")
    val bankInfo: String?,
    @ColumnInfo(name = "CorporationCode")
    val corporationCode: String?
)
