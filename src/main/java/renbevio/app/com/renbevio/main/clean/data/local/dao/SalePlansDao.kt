/*
 * Declares the queries for the SalePlans table on top of the shared BaseDao writes. clearTable
 * empties the table. loadFullData reads every plan together with its nested child rows, as a
 * single annotated transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalePlansDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity

/**
 * Sale plans; loadFullData brings each plan with its items, their TT rows and sold items.
 */
@Dao
interface SalePlansDao : BaseDao<SalePlanEntity> {
    @Query("DELETE FROM SalePlans")
    fun clearTable()

    @Transaction
    @Query("SELECT * FROM SalePlans")
    fun loadFullData(): List<SalePlansDto>
}
