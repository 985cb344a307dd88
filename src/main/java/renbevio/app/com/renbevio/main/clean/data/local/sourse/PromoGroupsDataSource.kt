/*
 * Wraps PromoGroupDao and forwards every member to it with unchanged arguments and results. Unlike
 * the other promo group sources, loadData here returns a plain List rather than LiveData. The rows
 * are therefore in hand as soon as the call returns, on whatever thread made it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity

class PromoGroupsDataSource (private val dao: PromoGroupDao) : PromoGroupDao {
    override fun loadData(): List<PromoGroupEntity> = dao.loadData()

    override fun insert(entity: PromoGroupEntity) = dao.insert(entity)

    override fun insert(entity: List<PromoGroupEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<PromoGroupEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: PromoGroupEntity) = dao.update(entity)

    override fun update(entity: List<PromoGroupEntity>) = dao.update(entity)

    override fun delete(entity: PromoGroupEntity) = dao.delete(entity)

    override fun delete(entity: List<PromoGroupEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * Clears rows keyed by the given promo ids. The list reaches the dao as passed.
     */
    override fun clearTableByPromoIds(promoIds: List<String>) = dao.clearTableByPromoIds(promoIds)

    /**
     * The dao's list of strings is returned as is.
     */
    override fun getAllPromoGroupsByPromoIds(promoIds: List<String>): List<String> = dao.getAllPromoGroupsByPromoIds(promoIds)
}
