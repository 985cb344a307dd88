/*
 * Implements PromoSalePointDao by forwarding each call to the constructor's dao. Arguments and
 * return values pass through unchanged. Besides the generic load, insert, update, delete and clear
 * methods, it exposes two sale point id based operations: one clears rows and one returns a list
 * of strings. Both operate on the list the caller gives.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity

class PromoSalePointsDataSource (private val dao: PromoSalePointDao) : PromoSalePointDao {
    override fun loadData(): LiveData<List<PromoSalePointEntity>> = dao.loadData()

    override fun insert(entity: PromoSalePointEntity) = dao.insert(entity)

    override fun insert(entity: List<PromoSalePointEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<PromoSalePointEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: PromoSalePointEntity) = dao.update(entity)

    override fun update(entity: List<PromoSalePointEntity>) = dao.update(entity)

    override fun delete(entity: PromoSalePointEntity) = dao.delete(entity)

    override fun delete(entity: List<PromoSalePointEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * The salePointIds list is forwarded unchanged. The dao alone decides what an empty list
     * removes.
     */
    override fun clearTableByPointsIds(salePointIds: List<String>) = dao.clearTableByPointsIds(salePointIds)

    /**
     * Returns the dao's list of strings exactly as produced. Nothing here deduplicates entries.
     */
    override fun getAllPromoByPointIds(salePointIds: List<String>): List<String> = dao.getAllPromoByPointIds(salePointIds)
}
