/*
 * Wraps a local data source for personal assignment rows. Clearing, two kinds of list insert and
 * the postpone update are each passed to one data source call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PersonalAssignmentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRepository

class PersonalAssignmentsRepositoryImpl(private val dataSource: PersonalAssignmentsDataSource) :
    PersonalAssignmentsRepository {


    /**
     * This maps to a data source method with a different name: clearPersonalAssignmentsTable.
     */
    override suspend fun clearTable() =
        dataSource.clearPersonalAssignmentsTable()

    /**
     * Which of the two insert paths runs depends only on which method the caller picks. Any
     * handling of existing rows is done in the data source.
     */
    override fun insertResponseListReplace(
        list: List<PersonalAssignmentsEntity>
    ) {
        dataSource.insertListReplace(list)
    }

    override fun insertResponseListIgnore(
        list: List<PersonalAssignmentsEntity>
    ) {
        dataSource.insertListIgnore(list)
    }

    /**
     * The assignment is found by its String id, and any returned value comes from the data source
     * unchanged.
     */
    override fun updateByPostpone(personalAssignmentId: String) =
        dataSource.updateByPostpone(personalAssignmentId)
}
