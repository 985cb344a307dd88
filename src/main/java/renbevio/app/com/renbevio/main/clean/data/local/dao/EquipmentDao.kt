/*
 * Deletes Equipment rows, either all of them or those whose PointOfSaleID is in the given list; an
 * empty list matches none.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity

@Dao
interface EquipmentDao : BaseDao<EquipmentEntity> {
    @Query("DELETE FROM Equipment")
    fun clearTable()

    @Query("DELETE FROM Equipment WHERE PointOfSaleID IN (:salePointIds)")
    fun deleteBySalePointIds(salePointIds: List<String>)
}
