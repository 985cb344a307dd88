/*
 * Local store for default assignment names. Callers can clear the table with a suspend call, bulk
 * insert entities, and observe the stored names as a Flow of plain strings.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity
import kotlinx.coroutines.flow.Flow

interface AssignmentDefaultNamesRepository {

    suspend fun clearTable()

    fun insertList(list: List<AssignmentDefaultNamesEntity>)

    suspend fun getNames(): Flow<List<String>>
}
