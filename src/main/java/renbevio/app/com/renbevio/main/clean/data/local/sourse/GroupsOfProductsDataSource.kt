/*
 * Implements GroupsOfProductsDao purely by delegation: every override calls the matching member of
 * the wrapped dao with the same arguments and returns its result. Behavior on empty lists,
 * conflicts or missing rows is therefore whatever that dao defines.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity

class GroupsOfProductsDataSource(
    private val dao: GroupsOfProductsDao
) : GroupsOfProductsDao {

    /**
     * This is forwarded as is; no guard or confirmation precedes the call.
     */
    override fun clearTable() = dao.clearTable()

    override fun delete(entity: GroupsOfProductsEntity) = dao.delete(entity)

    override fun delete(entity: List<GroupsOfProductsEntity>) = dao.delete(entity)

    override fun insert(entity: GroupsOfProductsEntity) = dao.insert(entity)

    override fun insert(entity: List<GroupsOfProductsEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<GroupsOfProductsEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: GroupsOfProductsEntity) = dao.update(entity)

    override fun update(entity: List<GroupsOfProductsEntity>) = dao.update(entity)
}
