package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A payment form an order can take.
 */
@Entity(tableName = "OrderPaymentForm")
data class OrderPaymentForm(
    @PrimaryKey
    val id: Int,
    val extId: String?,
    val name: String,
    val description: String,
    val isDefault: Boolean
)
