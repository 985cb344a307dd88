/*
 * Implements EquipmentDao by delegating every override to the wrapped dao with unchanged
 * arguments, so this class holds no state and needs no call order beyond what the dao itself
 * requires.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity

class EquipmentDataSource(
    private val dao: EquipmentDao
) : EquipmentDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: EquipmentEntity) = dao.delete(entity)

    override fun delete(entity: List<EquipmentEntity>) = dao.delete(entity)

    /**
     * The ids reach the wrapped dao untouched, with no filtering of empty or duplicate entries
     * here.
     */
    override fun deleteBySalePointIds(salePointIds: List<String>) = dao.deleteBySalePointIds(salePointIds)

    override fun insert(entity: EquipmentEntity) = dao.insert(entity)

    override fun insert(entity: List<EquipmentEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<EquipmentEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: EquipmentEntity) = dao.update(entity)

    override fun update(entity: List<EquipmentEntity>) = dao.update(entity)
}
