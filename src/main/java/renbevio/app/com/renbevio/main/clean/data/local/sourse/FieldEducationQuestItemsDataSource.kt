/*
 * Implements FieldEducationQuestItemDao for EducationQuestItemEntity values by forwarding every
 * override to the wrapped dao with the same arguments and returning its result. It adds no state,
 * validation or ordering rules.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity

class FieldEducationQuestItemsDataSource(
    private val dao: FieldEducationQuestItemDao
) : FieldEducationQuestItemDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: EducationQuestItemEntity) = dao.delete(entity)

    override fun delete(entity: List<EducationQuestItemEntity>) = dao.delete(entity)

    override fun insert(entity: EducationQuestItemEntity) = dao.insert(entity)

    /**
     * Kotlin picks this list overload by argument type, and it maps onto the dao's own list
     * overload.
     */
    override fun insert(entity: List<EducationQuestItemEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<EducationQuestItemEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: EducationQuestItemEntity) = dao.update(entity)

    override fun update(entity: List<EducationQuestItemEntity>) = dao.update(entity)
}
