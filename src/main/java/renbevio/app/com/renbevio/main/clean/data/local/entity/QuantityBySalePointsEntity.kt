package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The number of equipment units at a point of sale.
 */
@Entity(tableName = "QuantityBySalePoints")
data class QuantityBySalePointsEntity(
    @PrimaryKey
    val salePointExtId: String,
    val equipmentQuantity: Int?
)
