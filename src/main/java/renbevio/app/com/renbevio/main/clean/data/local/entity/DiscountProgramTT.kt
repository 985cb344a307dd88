package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

/**
 * Links a discount program to a point of sale, with its use limit there.
 */
@Entity(tableName = "DiscountProgramTT", primaryKeys = ["discountProgramId", "ttExtId"])
data class DiscountProgramTT(
    val discountProgramId: String,
    val ttExtId: String,
    val totalLimit: Int?,
    val usedLimit: Int?
)
