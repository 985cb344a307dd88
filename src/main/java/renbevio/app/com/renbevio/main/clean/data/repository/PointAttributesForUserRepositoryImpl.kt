/*
 * Wraps PointAttributesForUserDataSource so callers can clear stored per-user point attributes and
 * insert a new list.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointAttributesForUserDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRepository

class PointAttributesForUserRepositoryImpl(
    private val dataSource: PointAttributesForUserDataSource
) : PointAttributesForUserRepository {
    /**
     * Clearing and inserting are separate calls with nothing joining them here, so a clear
     * followed by a failed insert leaves the table empty.
     */
    override fun clearTable() = dataSource.clearTable()

    override fun insertResponseList(list: List<PointAttributesForUserEntity>) = dataSource.insert(list)
}
