/*
 * Bulk-loads and wipes the SubCategories table with blocking calls. Calling
 * clearSubCategoriesTable and then insertList swaps the whole set, while insertList alone merges
 * and overwrites rows whose key already exists instead of failing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity

/**
 * Data access for SubCategories; Room generates SubCategoriesDao_Impl from these declarations.
 */
@Dao
interface SubCategoriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(subCategoriesEntityList: List<SubCategoriesEntity>)

    @Query("DELETE FROM SubCategories")
    fun clearSubCategoriesTable()
}
