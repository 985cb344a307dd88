/*
 * Local contract for return reasons: a bulk insert and a suspending full-table clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity

interface ReturnReasonsRepository {

    fun insertList(list: List<ReturnReasonsEntity>)

    suspend fun clearTable()
}
