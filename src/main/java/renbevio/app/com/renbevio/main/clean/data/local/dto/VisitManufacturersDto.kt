package renbevio.app.com.renbevio.main.clean.data.local.dto

import androidx.room.ColumnInfo

/**
 * Производитель в рамках визита с признаком отметки
 */
data class VisitManufacturersDto (
    @ColumnInfo("visitId")val visitId: String,
    @ColumnInfo("manufacturerId")val manufacturerId: String,
    @ColumnInfo("manufacturerName")val manufacturerName: String,
    @ColumnInfo("isChecked")val isChecked: Int
)
