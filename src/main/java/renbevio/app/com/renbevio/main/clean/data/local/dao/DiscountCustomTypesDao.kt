/*
 * Reads, checks and clears DiscountCustomTypes on top of the BaseDao writes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountCustomType

@Dao
interface DiscountCustomTypesDao : BaseDao<DiscountCustomType> {
    @Query("SELECT * FROM DiscountCustomTypes")
    fun getAll(): List<DiscountCustomType>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true, and stops at the first row it finds.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM DiscountCustomTypes)")
    fun hasCustomTypes(): Boolean

    @Query("DELETE FROM DiscountCustomTypes")
    fun clearTable()
}
