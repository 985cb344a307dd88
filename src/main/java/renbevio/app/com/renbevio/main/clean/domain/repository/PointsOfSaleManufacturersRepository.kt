/*
 * Local store of manufacturer records with a blocking bulk insert, a full clear, and a clear
 * limited to the listed point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity

interface PointsOfSaleManufacturersRepository {
    fun insertList(list: List<PointsOfSaleManufacturersEntity>)
    fun clearTable()
    fun clearTableByIds(pointIds: List<String>)
}
