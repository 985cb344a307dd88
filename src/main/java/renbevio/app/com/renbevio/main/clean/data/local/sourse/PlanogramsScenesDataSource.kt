/*
 * Passes each PlanogramsScenesDao call through to the injected DAO, so this class shares the DAO's
 * behaviour and contract in full. Its one read, getScenesByPlanogramId, hands back the DAO's list
 * as is.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity

class PlanogramsScenesDataSource(private val dao: PlanogramsScenesDao) : PlanogramsScenesDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PlanogramsScenesEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PlanogramsScenesEntity>) {
        dao.delete(entity)
    }

    /**
     * Removes the scene rows tied to the given sale points in a single DAO call. The same
     * signature exists on the planogram and planogram sale-point sources, so one id list can be
     * passed to all three.
     */
    override fun deleteBySalePointIds(salePointIds: List<String>) {
        dao.deleteBySalePointIds(salePointIds)
    }

    override fun getScenesByPlanogramId(planogramId: String): List<PlanogramsScenesEntity> {
        return dao.getScenesByPlanogramId(planogramId)
    }

    override fun insert(entity: PlanogramsScenesEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PlanogramsScenesEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PlanogramsScenesEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: PlanogramsScenesEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PlanogramsScenesEntity>) {
        dao.update(entity)
    }
}
