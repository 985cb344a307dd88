/*
 * Local storage contract for web role entities: bulk insert and a suspending table clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.WebRolesEntity

interface WebRolesRepository {
    fun insertResponseList(list: List<WebRolesEntity>)
    suspend fun clearTable()
}
