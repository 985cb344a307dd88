/*
 * Declares Room queries for the VisitTypes table beyond the inherited BaseDao ones: wiping every
 * row, and a bulk insert that replaces rows on conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity

/**
 * Visit types.
 */
@Dao
interface VisitTypesDao : BaseDao<VisitTypesEntity> {
    @Query("DELETE FROM VisitTypes")
    fun clearTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<VisitTypesEntity>)
}
