package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv

import android.database.sqlite.SQLiteDatabaseLockedException
import android.util.Log
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgentActivitiesStatus
import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgentActivitiesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Fetches urgent activities from the remote repository and stores them locally as freshly received
 * rows.
 */
class SaveUrgentActivitiesUseCase(
    private val repoRemoteUrgentActivities: UrgentActivitiesRemoteRepository,
    private val repoLocalUrgentActivities: UrgentActivitiesRepository
) {

    suspend fun loadUrgentActivitiesFromApi(
        token: String, url: String
    ): NetworkResponse<List<UrgentActivitiesResponse>, String> {
        return repoRemoteUrgentActivities.getUrgentActivities(token, url)
    }

    // Сохранение полученных данных на локальную БД
    suspend fun saveUrgentActivities(data: List<UrgentActivitiesResponse>): Boolean {
        // Switch context to IO dispatcher for blocking disk operations
        return withContext(Dispatchers.IO) {
            // Map the list of UrgentActivitiesResponse to UrgentActivityEntity
            val listOfUAsDB = data.map { ua -> mapToUrgentActivitiesDB(ua) }

            // Define max retries
            val maxRetries = 3
            var retries = 0

            // Retry-loop
            while (retries < maxRetries) {
                // Only a locked database is retried: up to three insert attempts, one second
                // apart, so at most about two seconds of waiting. Any other exception returns
                // false at once.
                try {
                    // Attempt to insert data into the local repository
                    repoLocalUrgentActivities.insertResponseList(listOfUAsDB)
                    // Returning from withContext ends the whole function, not just the loop.
                    return@withContext true // Data inserted successfully, return true
                } catch (e: SQLiteDatabaseLockedException) {
                    // If the database is locked, wait and retry
                    retries++
                    if (retries >= maxRetries) {
                        // Log error and return false if max retries reached
                        Log.e("DatabaseAccess", "Database is locked after $maxRetries retries", e)
                        return@withContext false
                    }
                    // Reached only after the first and second lock; delay suspends rather than
                    // blocking the IO thread.
                    delay(1000L)
                } catch (e: Exception) {
                    // Log any generic exception and return false
                    Log.e("DatabaseAccess", "An error occurred accessing the database", e)
                    return@withContext false
                }
            }
            false // If loop exits without success, return false
        }
    }

    /**
     * Every stored row starts as received, not accepted, with notification state 0, results unsent
     * and no questionnaire. A null name becomes an empty string.
     */
    private fun mapToUrgentActivitiesDB(urgentActivities: UrgentActivitiesResponse): UrgentActivityEntity {
        return UrgentActivityEntity(
            // Mapping from UrgentActivitiesResponse to UrgentActivityEntity
            id = urgentActivities.id,
            name = urgentActivities.name ?: "", // handle potential null values
            questHeaderId = urgentActivities.questHeaderId,
            beginDateTime = urgentActivities.beginDateTime,
            endDateTime = urgentActivities.endDateTime,
            questItemQty = urgentActivities.questItemQty,
            preparationTimeMin = urgentActivities.preparationTimeMin,
            caption = urgentActivities.caption,
            body = urgentActivities.body,
            status = UrgentActivitiesStatus.STATUS_RECEIVED.id,
            beginDateTimeWork = null,
            isStatSent = 0,
            isResultsSent = 0,
            endDateTimeWork = null
        )
    }
}
