/*
 * Local support contacts store with a bulk insert of entities and a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity

interface SupportContactsRepository {

    fun insertResponseList(list: List<SupportContactsEntity>)

    suspend fun clearTable()
}
