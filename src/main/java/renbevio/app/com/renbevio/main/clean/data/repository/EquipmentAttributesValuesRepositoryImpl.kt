/*
 * Passes equipment attribute value operations straight to an EquipmentAttributesValuesDataSource:
 * a blocking bulk insert, a suspending full-table clear and a suspending delete by sale point.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentAttributesValuesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesValuesRepository

class EquipmentAttributesValuesRepositoryImpl(
    private val dataSource: EquipmentAttributesValuesDataSource
) : EquipmentAttributesValuesRepository {

    override fun insertList(list: List<EquipmentAttributesValuesEntity>) {
        return dataSource.insert(list)
    }

    override suspend fun clearTable() {

        return dataSource.clearTable()
    }

    /**
     * The id list reaches the data source unchanged, so the data source decides what an empty list
     * deletes.
     */
    override suspend fun deleteBySalePointIds(salePointIds: List<String>) {

        return dataSource.deleteBySalePointIds(salePointIds)
    }
}
