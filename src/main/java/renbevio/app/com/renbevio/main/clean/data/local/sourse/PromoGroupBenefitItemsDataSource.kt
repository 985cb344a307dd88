/*
 * Presents the PromoGroupBenefitItemDao operations through a class that itself implements that
 * interface, so it can be handed to any code that expects the DAO type. Each override passes its
 * arguments unchanged to the wrapped dao and returns whatever the dao returns. It adds no checks,
 * caching or threading of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity

/**
 * Every member is forwarded by hand rather than with Kotlin's `by` delegation. If a new abstract
 * member is added to PromoGroupBenefitItemDao, this class will not compile until a matching
 * forwarding override is written.
 */
class PromoGroupBenefitItemsDataSource (private val dao: PromoGroupBenefitItemDao) : PromoGroupBenefitItemDao {
    override fun loadData(): LiveData<List<PromoGroupBenefitItemEntity>> = dao.loadData()

    override fun insert(entity: PromoGroupBenefitItemEntity) = dao.insert(entity)

    override fun insert(entity: List<PromoGroupBenefitItemEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<PromoGroupBenefitItemEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: PromoGroupBenefitItemEntity) = dao.update(entity)

    override fun update(entity: List<PromoGroupBenefitItemEntity>) = dao.update(entity)

    override fun delete(entity: PromoGroupBenefitItemEntity) = dao.delete(entity)

    override fun delete(entity: List<PromoGroupBenefitItemEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * The id list reaches the dao as given. How the dao treats an empty or duplicate list decides
     * what is removed.
     */
    override fun clearTableByGroupBenefitIds(groupBenefitIds: List<String>) = dao.clearTableByGroupBenefitIds(groupBenefitIds)
}
