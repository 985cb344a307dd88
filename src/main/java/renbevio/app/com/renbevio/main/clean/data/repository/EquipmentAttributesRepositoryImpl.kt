/*
 * Routes equipment attribute writes and table clearing to an EquipmentAttributesDataSource and
 * adds no logic of its own. insertList is a plain call, while clearTable must be called from a
 * coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentAttributesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRepository

class EquipmentAttributesRepositoryImpl(
    private val dataSource: EquipmentAttributesDataSource
) : EquipmentAttributesRepository {

    override fun insertList(list: List<EquipmentAttributesEntity>) {
        return dataSource.insert(list)
    }

    override suspend fun clearTable() {

        return dataSource.clearTable()
    }
}
