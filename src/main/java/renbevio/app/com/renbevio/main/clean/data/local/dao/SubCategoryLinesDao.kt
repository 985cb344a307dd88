/*
 * Bulk-loads and wipes the SubCategoryLines table with blocking calls. Running the clear and then
 * insertList swaps the whole set, while insertList alone merges and overwrites rows whose key
 * already exists instead of throwing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity

/**
 * Data access for SubCategoryLines; Room generates SubCategoryLinesDao_Impl from these declarations.
 */
@Dao
interface SubCategoryLinesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(subCategoryLinesEntityList: List<SubCategoryLinesEntity>)

    @Query("DELETE FROM SubCategoryLines")
    fun clearSubCategoriesTable()
}
