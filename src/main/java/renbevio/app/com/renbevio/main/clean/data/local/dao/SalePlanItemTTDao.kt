/*
 * Links sale plan items to outlets by ttExtId. Rows can be read whole or per outlet, an outlet's
 * links can be joined through SalePlanItems to the SalePlans settings that steer KPI calculation,
 * and a caller-built query returns per-outlet totals.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanByTtDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanLinkItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemTTEntity

/**
 * Data access for SalePlanItemTT; Room generates SalePlanItemTTDao_Impl from these declarations.
 */
@Dao
interface SalePlanItemTTDao : BaseDao<SalePlanItemTTEntity> {
    @Query("DELETE FROM SalePlanItemTT")
    fun clearTable()

    @Query("SELECT * FROM SalePlanItemTT")
    fun getData(): LiveData<List<SalePlanItemTTEntity>>

    /**
     * A null ttExtId matches no row, so the LiveData then holds an empty list.
     */
    @Query("SELECT * FROM SalePlanItemTT WHERE ttExtId = :ttExtId")
    fun getDataByTT(ttExtId: String?): LiveData<List<SalePlanItemTTEntity>>

    /**
     * Walks from an outlet's link rows to the plan item and then to its plan. Each result carries
     * the item's link type and target together with the plan's unit, period and calculation flags.
     * Inner joins drop link rows whose item or plan is absent.
     */
    @Query("\n           SELECT sp.id, sptt.salePlanItemId, spi.linkItemTypeId as linkItemTypeId, \n               spi.linkItemId as linkItemId, sp.productUnitId,\n               sp.isCalculationByBasePrice,\n               sp.period,\n               sp.isCalculateProductWithGifts, sp.isCalculateProductWithDiscount,\n               sp.accountDocumentWithProduct, sp.accountDocumentWithProductCondition, sp.accountDocumentWithProductCount,\n               sp.accountProductByPeriod, sp.accountProductByPeriodCondition, sp.accountProductByPeriodCount\n           FROM SalePlanItemTT sptt\n           JOIN SalePlanItems spi ON spi.id = sptt.salePlanItemId\n           JOIN SalePlans sp ON sp.id = spi.planId\n           WHERE ttExtId = :ttExtId\n           ")
    fun getFullSalePlanByTT(ttExtId: String?): List<KpiSalePlanLinkItemsDto>

    /**
     * The SQL is built at run time, so Room cannot check it at compile time. The selected column
     * names are what map onto KpiSalePlanByTtDto fields, and the result is a plain blocking List.
     */
    @RawQuery
    fun getTotalFactInSalePlansByTT(query: SupportSQLiteQuery): List<KpiSalePlanByTtDto>
}
