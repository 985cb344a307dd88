/*
 * Room rows recording how much promo budget an order used for each budget item, with an integer
 * flag for whether the row was sent.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table after the class; inserting id 0 lets Room
 * generate the key.
 */
@Entity
data class OrderBudgetUsage(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val promoBudgetItemId: String,
    val docOrderId: String,
    val promoBudgetId: String,
    val activityId: String,
    val levelId: Int,
    val ttExtId: String,
    val usedBudget: Double,
    val isSent: Int
)
