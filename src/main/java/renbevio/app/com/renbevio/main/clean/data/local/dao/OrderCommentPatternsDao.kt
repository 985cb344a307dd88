/*
 * Adds to BaseDao a full delete of OrderCommentPatterns and a blocking read of every pattern
 * sorted by name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity

@Dao
interface OrderCommentPatternsDao : BaseDao<OrderCommentPatternEntity> {
    @Query("DELETE FROM OrderCommentPatterns")
    fun clearTable()

    @Query("SELECT * FROM OrderCommentPatterns ORDER BY name")
    fun getAll(): List<OrderCommentPatternEntity>
}
