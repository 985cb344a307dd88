/*
 * Deletes EquipmentAttributesValues rows, either all of them or only those for the equipment of
 * chosen sale points.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity

@Dao
interface EquipmentAttributesValuesDao : BaseDao<EquipmentAttributesValuesEntity> {
    @Query("DELETE FROM EquipmentAttributesValues")
    fun clearTable()

    /**
     * Equipment is found through the Equipment table, so call this before
     * EquipmentDao.deleteBySalePointIds; after that call the subquery finds no equipment and the
     * values remain. An empty list deletes nothing.
     */
    @Query(
        "DELETE FROM EquipmentAttributesValues" +
                " WHERE EquipmentAttributesValues.EquipmentId IN" +
                " (SELECT ID FROM Equipment WHERE PointOfSaleID IN (:salePointIds))"
    )
    fun deleteBySalePointIds(salePointIds: List<String>)

}
