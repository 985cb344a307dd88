/*
 * Adds a full clear of product_units to the members inherited from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity

@Dao
interface ProductUnitsDao : BaseDao<ProductUnitsEntity> {

    @Query("DELETE FROM product_units")
    fun clearTable()

}
