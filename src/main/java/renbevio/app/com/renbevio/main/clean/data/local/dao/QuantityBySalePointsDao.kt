/*
 * Declares the operations on the QuantityBySalePoints table beyond those inherited from BaseDao:
 * wiping the table, a list insert that replaces conflicting rows, and deleting rows whose
 * salePointExtId is in a given list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity

/**
 * Equipment quantity per point of sale.
 */
@Dao
interface QuantityBySalePointsDao : BaseDao<QuantityBySalePointsEntity> {
    @Query("DELETE FROM QuantityBySalePoints")
    fun clearTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QuantityBySalePointsEntity>)

    @Query("DELETE FROM QuantityBySalePoints WHERE salePointExtId IN (:ids)")
    fun deleteByPointsIdsList(ids: List<String>)
}
