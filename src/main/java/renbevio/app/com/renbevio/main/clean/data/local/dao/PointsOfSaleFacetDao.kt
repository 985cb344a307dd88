/*
 * Serves points_of_sale_filters: execRawQueryForFilters runs a statement built by the caller and
 * maps its result to a Boolean, clearTable empties the table, and the remaining members come from
 * BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleFacetEntity

@Dao
interface PointsOfSaleFacetDao : BaseDao<PointsOfSaleFacetEntity> {

    @RawQuery
    fun execRawQueryForFilters(query: SupportSQLiteQuery): Boolean

    @Query("DELETE FROM points_of_sale_filters")
    fun clearTable()

}
