/*
 * Wraps a PromoGroupBenefitDao and implements the same interface, so callers use it exactly as
 * they would use the dao. Each method forwards its arguments and returns the dao's result
 * untouched. Reads come back as LiveData from loadData, while writes, clears and the id lookup go
 * straight through to the dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity

class PromoGroupBenefitsDataSource (private val dao: PromoGroupBenefitDao) : PromoGroupBenefitDao {
    override fun loadData(): LiveData<List<PromoGroupBenefitEntity>> = dao.loadData()

    override fun insert(entity: PromoGroupBenefitEntity) = dao.insert(entity)

    override fun insert(entity: List<PromoGroupBenefitEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<PromoGroupBenefitEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: PromoGroupBenefitEntity) = dao.update(entity)

    override fun update(entity: List<PromoGroupBenefitEntity>) = dao.update(entity)

    override fun delete(entity: PromoGroupBenefitEntity) = dao.delete(entity)

    override fun delete(entity: List<PromoGroupBenefitEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * The rows removed are decided entirely by the dao's handling of this id list. This class does
     * not filter or deduplicate the ids first.
     */
    override fun clearTableByPromoGroupIds(promoGroupIds: List<String>) = dao.clearTableByPromoGroupIds(promoGroupIds)

    /**
     * The list of strings is returned exactly as the dao built it. The promoGroupIds argument is
     * not copied or checked here.
     */
    override fun getAllPromoGroupsByPromoIds(promoGroupIds: List<String>): List<String> = dao.getAllPromoGroupsByPromoIds(promoGroupIds)
}
