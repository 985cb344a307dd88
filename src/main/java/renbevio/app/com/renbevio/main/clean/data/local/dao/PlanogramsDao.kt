/*
 * Looks up Planograms by id or by an equipment value for a sale point, checks whether any exist,
 * and deletes them all or per sale point.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity

@Dao
interface PlanogramsDao : BaseDao<PlanogramsEntity> {
    @Query("DELETE FROM Planograms")
    fun clearTable()

    @Query("SELECT * FROM Planograms WHERE ID = :planograId")
    fun getPlanogramById(planograId: String): PlanogramsEntity

    @Query("SELECT 1 FROM Planograms LIMIT 1")
    fun hasPlanograms(): Boolean

    /**
     * Both equipment lookups apply the same filter on equipmentAttributes and require the point to
     * be listed in PlanogramsPointOfSales. When several rows match, the String result takes the
     * first.
     */
    @Query("SELECT Planograms.planogramId FROM Planograms JOIN PlanogramsPointOfSales ON PlanogramsPointOfSales.PointOfSaleID = Planograms.pointOfSaleExtId WHERE Planograms.equipmentAttributes = :qrCode AND Planograms.pointOfSaleExtId = :currentPosID")
    fun getPlanogramIdByEquipmentQRcode(qrCode: String, currentPosID: String): String

    @Query("SELECT Planograms.planogramId FROM Planograms JOIN PlanogramsPointOfSales ON PlanogramsPointOfSales.PointOfSaleID = Planograms.pointOfSaleExtId WHERE Planograms.equipmentAttributes = :attribute AND Planograms.pointOfSaleExtId = :currentPosID ")
    fun getPlanogramIdByEquipmentAttribute(attribute: String, currentPosID: String): String

    /**
     * Delete scenes first with PlanogramsScenesDao.deleteBySalePointIds, because its subquery
     * reads these rows.
     */
    @Query("DELETE FROM Planograms WHERE pointOfSaleExtId IN (:salePointIds)")
    fun deleteBySalePointIds(salePointIds: List<String>)
}
