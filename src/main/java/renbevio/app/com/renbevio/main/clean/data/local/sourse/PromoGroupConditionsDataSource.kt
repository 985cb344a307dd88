/*
 * Implements PromoGroupConditionDao by sending every call to the wrapped dao and returning its
 * result unchanged. The mapping is one to one: loadData yields the dao's LiveData, the write
 * methods forward single entities or lists, and the two id-based methods clear rows or look up
 * ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity

class PromoGroupConditionsDataSource (private val dao: PromoGroupConditionDao) : PromoGroupConditionDao {
    override fun loadData(): LiveData<List<PromoGroupConditionEntity>> = dao.loadData()

    override fun insert(entity: PromoGroupConditionEntity) = dao.insert(entity)

    override fun insert(entity: List<PromoGroupConditionEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<PromoGroupConditionEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: PromoGroupConditionEntity) = dao.update(entity)

    override fun update(entity: List<PromoGroupConditionEntity>) = dao.update(entity)

    override fun delete(entity: PromoGroupConditionEntity) = dao.delete(entity)

    override fun delete(entity: List<PromoGroupConditionEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * The id list goes to the dao untouched. Which rows are cleared depends wholly on the dao's
     * query.
     */
    override fun clearTableByPromoGroupIds(promoGroupIds: List<String>) = dao.clearTableByPromoGroupIds(promoGroupIds)

    /**
     * Returns the dao's list of strings directly. This class neither merges nor sorts the results.
     */
    override fun getAllPromoGroupsByPromoIds(promoGroupIds: List<String>): List<String> = dao.getAllPromoGroupsByPromoIds(promoGroupIds)
}
