/*
 * Manages sold-item rows per sale plan and outlet. It can clear the table and list sold ids
 * through a query built by the caller. BaseDao supplies row writes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity

/**
 * Data access for SalePlanSoldItemsTT; Room generates SalePlanSoldItemsTTDao_Impl from these declarations.
 */
@Dao
interface SalePlanSoldItemsTTDao : BaseDao<SalePlanSoldItemsTTEntity> {
    @Query("DELETE FROM SalePlanSoldItemsTT")
    fun clearTable()

    /**
     * The caller's SQL must return a single text column, because each row's first column becomes
     * one String in the list.
     */
    @RawQuery
    fun getSoldIdsBySalePlanAndTTExtId(query: SupportSQLiteQuery): List<String>
}
