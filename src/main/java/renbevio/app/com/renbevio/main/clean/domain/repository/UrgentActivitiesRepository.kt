/*
 * Declares the local storage contract for urgent activity entities: bulk insert, two read queries,
 * and a call that clears older entries.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity

interface UrgentActivitiesRepository {
    fun insertResponseList(list: List<UrgentActivityEntity>)
    fun getUrgentActivities(): List<UrgentActivityEntity>
    fun getNewUrgentActivities(): List<UrgentActivityEntity>
    fun clearOldActivities()
}
