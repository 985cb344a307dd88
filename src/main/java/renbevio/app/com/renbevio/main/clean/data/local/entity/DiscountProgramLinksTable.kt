package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A target (product, group, ...) of a discount program, with its discount.
 */
@Entity(tableName = "DiscountProgramLinks")
data class DiscountProgramLinksTable(
    @PrimaryKey
    val id: String,
    val discountProgramId: String,
    val discount: Double?
)
