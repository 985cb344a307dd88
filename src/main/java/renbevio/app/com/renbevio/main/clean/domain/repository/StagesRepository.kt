/*
 * Local stages store offering only a bulk insert and a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity

interface StagesRepository {

    fun insertResponseList(list: List<StagesEntity>)

    suspend fun clearTable()
}
