/*
 * Local store of product units with a blocking bulk insert and a suspending full clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity

interface ProductUnitsRepository {
    fun insertList(list: List<ProductUnitsEntity>)
    suspend fun clearTable()
}
