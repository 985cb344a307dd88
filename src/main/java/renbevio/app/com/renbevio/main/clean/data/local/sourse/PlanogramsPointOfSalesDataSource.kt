/*
 * Delegates the planogram-to-sale-point DAO one call at a time, so clear, delete, insert, update
 * and the bulk delete by sale point ids all run on the wrapped DAO with the same arguments. The
 * class keeps no state besides that DAO, so it adds no caching and no ordering between calls.
 * Which insert variant resolves conflicts, and how, is set by the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity

class PlanogramsPointOfSalesDataSource(private val dao: PlanogramsPointOfSalesDao) : PlanogramsPointOfSalesDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PlanogramsPointOfSalesEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PlanogramsPointOfSalesEntity>) {
        dao.delete(entity)
    }

    override fun deleteBySalePointIds(salePointIds: List<String>) {
        dao.deleteBySalePointIds(salePointIds)
    }

    override fun insert(entity: PlanogramsPointOfSalesEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PlanogramsPointOfSalesEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PlanogramsPointOfSalesEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: PlanogramsPointOfSalesEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PlanogramsPointOfSalesEntity>) {
        dao.update(entity)
    }
}
