/*
 * Implements EquipmentAttributesDao purely by forwarding: every override calls the same member of
 * the wrapped dao with the same arguments and returns its result, keeping no state of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity

class EquipmentAttributesDataSource(
    private val dao: EquipmentAttributesDao
) : EquipmentAttributesDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: EquipmentAttributesEntity) = dao.delete(entity)

    override fun delete(entity: List<EquipmentAttributesEntity>) = dao.delete(entity)

    override fun insert(entity: EquipmentAttributesEntity) = dao.insert(entity)

    override fun insert(entity: List<EquipmentAttributesEntity>) = dao.insert(entity)

    /**
     * This is forwarded as a call separate from insert(List), so the two list inserts keep
     * whatever different behavior the wrapped dao gives them.
     */
    override fun insertListIgnore(entity: List<EquipmentAttributesEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: EquipmentAttributesEntity) = dao.update(entity)

    override fun update(entity: List<EquipmentAttributesEntity>) = dao.update(entity)
}
