/*
 * Declares a Room table of monthly per-person rows: a year and month, a name and route, several
 * Double result columns with a total, an Int rating, and training counts and subjects.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column except id is nullable, so a row can be stored with any of its values missing; id
 * defaults to 0, which lets Room assign the key on insert.
 */
@Entity(tableName = "FEMerchRating")
data class FEMerchRatingEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val year: Int?,
    val month: Int?,
    val fullName: String?,
    val route: String?,
    val storeCheckRes: Double?,
    val personalAchievementRes: Double?,
    val initiativeRes: Double?,
    val categoricalRes: Double?,
    val otherRes: Double?,
    val totalRes: Double?,
    val rating: Int?,
    val recTrainingCount: Int?,
    val trainingSubject: String?,
    val recTrainingPlanCount: Int?,
    val recTrainingDoneCount: Int?,
    val recTrainingRemainCount: Int?,
    val recTrainingRemainSubject: String?
)
