/*
 * Local store of per-user point attributes with a blocking bulk insert and a clear that is not
 * suspending.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity

interface PointAttributesForUserRepository {
    fun insertResponseList(list: List<PointAttributesForUserEntity>)
    fun clearTable()
}
