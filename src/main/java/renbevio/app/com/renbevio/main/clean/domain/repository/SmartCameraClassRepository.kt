/*
 * Local smart camera class store: bulk insert of entities and a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity

interface SmartCameraClassRepository {

    fun insertResponseList(list: List<SmartCameraClassEntity>)

    suspend fun clearTable()
}
