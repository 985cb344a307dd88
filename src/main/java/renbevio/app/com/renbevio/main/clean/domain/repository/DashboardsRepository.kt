/*
 * Local dashboard table: a synchronous clear and a synchronous bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity

interface DashboardsRepository {

    fun clearTable()

    fun insertResponseList(list: List<DashboardEntity>)
}
