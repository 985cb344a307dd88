/*
 * Declares a Room table holding one answer text per questionnaire item within a visit; all columns
 * are required.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FieldEducationAnswer")
data class FieldEducationAnswerEntity(
    val visitId: String,
    val questHeaderId: String,
    val questItemName: String,
    val answer: String,
) {
    /**
     * This field sits in the class body, so data-class equals, hashCode and copy ignore it; rows
     * with the same fields compare equal whatever their keys.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
