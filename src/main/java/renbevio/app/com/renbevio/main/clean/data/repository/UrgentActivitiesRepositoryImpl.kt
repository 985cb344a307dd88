/*
 * Wraps the local urgent-activity storage for the domain layer. Every call goes straight to the
 * injected data source, and the storage entities pass through with no mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.UrgentActivityDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRepository

class UrgentActivitiesRepositoryImpl(
    private val dataSource: UrgentActivityDataSource
) : UrgentActivitiesRepository {

    override fun clearOldActivities() {
        dataSource.clearOldActivities()
    }

    /**
     * The list goes to the source's insertListIgnore variant, not to a plain insert.
     */
    override fun insertResponseList(list: List<UrgentActivityEntity>) {
        dataSource.insertListIgnore(list)
    }

    override fun getUrgentActivities(): List<UrgentActivityEntity> {
        return dataSource.getUrgentAll()
    }

    override fun getNewUrgentActivities(): List<UrgentActivityEntity> {
        return dataSource.getNewUrgentActivities()
    }
}
