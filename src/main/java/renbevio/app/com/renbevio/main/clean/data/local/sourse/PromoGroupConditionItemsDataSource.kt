/*
 * Forwards each PromoGroupConditionItemDao operation to the dao given in the constructor. Because
 * it implements that same interface, callers cannot tell the wrapper from the dao itself.
 * Single-entity and list overloads of insert, update and delete map one to one onto the dao's
 * overloads.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity

class PromoGroupConditionItemsDataSource (private val dao: PromoGroupConditionItemDao) : PromoGroupConditionItemDao {
    override fun loadData(): LiveData<List<PromoGroupConditionItemEntity>> = dao.loadData()

    override fun insert(entity: PromoGroupConditionItemEntity) = dao.insert(entity)

    override fun insert(entity: List<PromoGroupConditionItemEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<PromoGroupConditionItemEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: PromoGroupConditionItemEntity) = dao.update(entity)

    override fun update(entity: List<PromoGroupConditionItemEntity>) = dao.update(entity)

    override fun delete(entity: PromoGroupConditionItemEntity) = dao.delete(entity)

    override fun delete(entity: List<PromoGroupConditionItemEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * Removal is keyed only on the conditionIds passed in. Any empty-list or duplicate-id
     * behaviour belongs to the dao.
     */
    override fun clearTableByGroupConditionIds(conditionIds: List<String>) = dao.clearTableByGroupConditionIds(conditionIds)
}
