/*
 * Room table of named order comment patterns keyed by a string id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = OrderCommentPatternEntity.TABLE_NAME)
class OrderCommentPatternEntity(
    @PrimaryKey
    var id: String,
    var name: String
) {
    companion object {
        const val TABLE_NAME = "OrderCommentPatterns"
    }
}
