/*
 * Local store of personal assignment entities, with two blocking bulk inserts named Replace and
 * Ignore, a blocking postpone update for one assignment id, and a suspending wipe of the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity

interface PersonalAssignmentsRepository {
    fun insertResponseListReplace(list: List<PersonalAssignmentsEntity>)
    fun insertResponseListIgnore(list: List<PersonalAssignmentsEntity>)
    fun updateByPostpone(personalAssignmentId: String)
    suspend fun clearTable()
}
