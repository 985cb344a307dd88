/*
 * Adds to BaseDao one blocking statement that deletes every EquipmentAttributes row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity

@Dao
interface EquipmentAttributesDao : BaseDao<EquipmentAttributesEntity> {
    @Query("DELETE FROM EquipmentAttributes")
    fun clearTable()
}
