/*
 * Maintains TerritoryFeature rows: wipe all of them, or keep only a given set of IDs.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity

@Dao
interface TerritorialFeaturesDao: BaseDao<TerritorialFeaturesEntity> {

    /**
     * Keeps only the listed IDs. An empty list makes NOT IN () true for every row, so all rows are
     * deleted.
     */
    @Query("DELETE FROM TerritoryFeature WHERE ID NOT IN (:ids)")
    fun deleteByIds(ids: List<Int>)

    @Query("DELETE FROM TerritoryFeature")
    fun clearTable()

}
