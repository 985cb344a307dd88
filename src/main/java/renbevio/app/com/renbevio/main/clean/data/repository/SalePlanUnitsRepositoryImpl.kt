/*
 * Forwards sale plan unit operations to SalePlanUnitsDataSource: clearTable empties the table, and
 * insertList hands the whole list to a single insert call without changing it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlanUnitsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRepository

class SalePlanUnitsRepositoryImpl(
    private val dataSource: SalePlanUnitsDataSource
) : SalePlanUnitsRepository {
    override fun clearTable() {
        dataSource.clearTable()
    }

    override fun insertList(list: List<SalePlanUnitsEntity>) {
        dataSource.insert(list)
    }
}
