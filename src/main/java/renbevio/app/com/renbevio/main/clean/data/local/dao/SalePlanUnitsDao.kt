/*
 * Empties the SalePlanUnits table, while single and batch insert, update and delete come from
 * BaseDao, as SalePlanUnitsDao_Impl shows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity

/**
 * Units a sale plan is measured in.
 */
@Dao
interface SalePlanUnitsDao : BaseDao<SalePlanUnitsEntity> {
    @Query("DELETE FROM SalePlanUnits")
    fun clearTable()
}
