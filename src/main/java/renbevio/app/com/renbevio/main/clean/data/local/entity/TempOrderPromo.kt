/*
 * Defines a Room row for one promo entry, tied to an order item only by a UUID string, with no
 * declared foreign key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName, Room names the table after the class, and the default id of 0 lets Room
 * generate the key on insert.
 */
@Entity
data class TempOrderPromo(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val tempOrderItemUUId:String,
    val promoGroupId: String,
    val promoConditionId: String?,
    val promoBenefitId: String?,
    val quantity:Double,
    val price:Double,
    val discount: Double?,
    val form: String
)
