/*
 * Adds only a full clear of CategoriesOfProducts to the BaseDao insert, update and delete calls.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity

@Dao
interface CategoriesOfProductsDao : BaseDao<CategoriesOfProductsEntity> {

    @Query("DELETE FROM CategoriesOfProducts")
    fun clearTable()
}
