/*
 * Local store for web roles that forwards to WebRolesDataSource. clearTable suspends while
 * insertResponseList does not, so clearing needs a coroutine, and inserting never clears on its
 * own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.WebRolesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.WebRolesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRepository

class WebRolesRepositoryImpl(
    private val dataSource: WebRolesDataSource,
) : WebRolesRepository {

    override suspend fun clearTable() {
        dataSource.clearWebRolesTable()
    }

    override fun insertResponseList(list: List<WebRolesEntity>) {
        dataSource.insertList(list)
    }
}
