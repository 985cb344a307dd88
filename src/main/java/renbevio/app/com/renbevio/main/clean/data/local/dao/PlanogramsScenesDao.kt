/*
 * Reads the scenes of one planogram and deletes scenes, either all of them or those belonging to
 * chosen sale points.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity

@Dao
interface PlanogramsScenesDao : BaseDao<PlanogramsScenesEntity> {
    @Query("DELETE FROM PlanogramsScenes")
    fun clearTable()

    @Query("SELECT * FROM PlanogramsScenes WHERE PlanogramID =:planogramId")
    fun getScenesByPlanogramId(planogramId: String): List<PlanogramsScenesEntity>

    /**
     * Scenes are found through Planograms.planogramId, so this must run before
     * PlanogramsDao.deleteBySalePointIds removes those planograms.
     */
    @Query("DELETE FROM PlanogramsScenes WHERE PlanogramID IN (SELECT planogramId FROM Planograms WHERE pointOfSaleExtId IN (:salePointIds))")
    fun deleteBySalePointIds(salePointIds: List<String>)
}
