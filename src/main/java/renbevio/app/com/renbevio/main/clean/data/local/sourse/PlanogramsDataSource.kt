/*
 * Forwards every PlanogramsDao operation to the wrapped DAO without changing arguments or results,
 * so planogram storage can be reached through this class wherever a PlanogramsDao is expected. The
 * lookups by id, by equipment attribute and by QR code each return the DAO's answer directly.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity

class PlanogramsDataSource(private val dao: PlanogramsDao) : PlanogramsDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PlanogramsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PlanogramsEntity>) {
        dao.delete(entity)
    }

    override fun deleteBySalePointIds(salePointIds: List<String>) {
        dao.deleteBySalePointIds(salePointIds)
    }

    override fun getPlanogramById(planograId: String): PlanogramsEntity {
        return dao.getPlanogramById(planograId)
    }

    /**
     * The id is resolved within the one sale point given by salePointExtId. No check is made here,
     * so whether a missing match gives an error or a value is up to the DAO.
     */
    override fun getPlanogramIdByEquipmentAttribute(attributeValue: String, salePointExtId: String): String {
        return dao.getPlanogramIdByEquipmentAttribute(attributeValue, salePointExtId)
    }

    override fun getPlanogramIdByEquipmentQRcode(qrCode: String, salePointExtId: String): String {
        return dao.getPlanogramIdByEquipmentQRcode(qrCode, salePointExtId)
    }

    override fun hasPlanograms(): Boolean {
        return dao.hasPlanograms()
    }

    override fun insert(entity: PlanogramsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PlanogramsEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PlanogramsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: PlanogramsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PlanogramsEntity>) {
        dao.update(entity)
    }
}
