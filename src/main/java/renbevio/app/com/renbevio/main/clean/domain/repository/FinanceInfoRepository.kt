/*
 * Declares local storage for finance info: insert a single FinanceInfoEntity record, or clear the
 * table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity

interface FinanceInfoRepository {
    fun insertFinanceInfoEntity(info: FinanceInfoEntity)
    suspend fun clearTable()
}
