/*
 * Delegates local equipment storage to EquipmentDataSource through a non-suspending bulk insert
 * and two suspending deletes, one for the whole table and one limited to the given sale point ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRepository

class EquipmentRepositoryImpl(
    private val dataSource: EquipmentDataSource
) : EquipmentRepository {

    override fun insertList(list: List<EquipmentEntity>) {
        return dataSource.insert(list)
    }

    override suspend fun clearTable() {

        return dataSource.clearTable()
    }

    /**
     * The ids are forwarded unchanged, with no filtering or deduplication here.
     */
    override suspend fun deleteBySalePointIds(salePointIds: List<String>) {

        return dataSource.deleteBySalePointIds(salePointIds)
    }
}
