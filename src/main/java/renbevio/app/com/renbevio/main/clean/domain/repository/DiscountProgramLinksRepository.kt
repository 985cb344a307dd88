/*
 * Local discount-program links table, with a suspend bulk insert and a suspend clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable

interface DiscountProgramLinksRepository {
    suspend fun insertList(list: List<DiscountProgramLinksTable>)
    suspend fun clearTable()
}
