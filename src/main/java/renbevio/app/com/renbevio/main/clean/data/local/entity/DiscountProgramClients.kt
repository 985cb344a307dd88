package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

/**
 * Links a discount program to a client.
 */
@Entity(tableName = "DiscountProgramClients", primaryKeys = ["discountProgramId", "clientExtId"])
data class DiscountProgramClients(
    val discountProgramId: String,
    val clientExtId: String
)
