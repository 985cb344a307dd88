/*
 * Implements EquipmentAttributesValuesDao as a thin wrapper: every override forwards its arguments
 * unchanged to the wrapped dao and returns what it returns. All behavior, including what an empty
 * list does, is therefore decided by that dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity

class EquipmentAttributesValuesDataSource(
    private val dao: EquipmentAttributesValuesDao
) : EquipmentAttributesValuesDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: EquipmentAttributesValuesEntity) = dao.delete(entity)

    override fun delete(entity: List<EquipmentAttributesValuesEntity>) = dao.delete(entity)

    /**
     * The id list is passed through as given; this class neither removes duplicates nor checks for
     * an empty list.
     */
    override fun deleteBySalePointIds(salePointIds: List<String>) = dao.deleteBySalePointIds(salePointIds)

    override fun insert(entity: EquipmentAttributesValuesEntity) = dao.insert(entity)

    override fun insert(entity: List<EquipmentAttributesValuesEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<EquipmentAttributesValuesEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: EquipmentAttributesValuesEntity) = dao.update(entity)

    override fun update(entity: List<EquipmentAttributesValuesEntity>) = dao.update(entity)
}
