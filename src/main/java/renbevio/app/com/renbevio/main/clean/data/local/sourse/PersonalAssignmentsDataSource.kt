/*
 * Wraps a PersonalAssignmentsDao and satisfies the same interface by handing each call straight to
 * it, so reads, inserts, updates and the postpone update behave exactly as the DAO defines. getAll
 * returns the DAO's Flow itself, so collectors see whatever emissions the DAO produces.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity
import kotlinx.coroutines.flow.Flow

class PersonalAssignmentsDataSource(private val dao: PersonalAssignmentsDao) : PersonalAssignmentsDao {
    override fun clearPersonalAssignmentsTable() {
        dao.clearPersonalAssignmentsTable()
    }

    override fun getAll(): Flow<List<PersonalAssignmentsEntity>> {
        return dao.getAll()
    }

    /**
     * The caller builds the whole SupportSQLiteQuery, both SQL text and arguments. This method
     * only runs it through the DAO and returns the strings the DAO maps out.
     */
    override fun getListForFilterByQuery(query: SupportSQLiteQuery): List<String> {
        return dao.getListForFilterByQuery(query)
    }

    override fun insert(entity: PersonalAssignmentsEntity) {
        dao.insert(entity)
    }

    override fun insertIgnore(entity: PersonalAssignmentsEntity) {
        dao.insertIgnore(entity)
    }

    override fun insertListIgnore(list: List<PersonalAssignmentsEntity>) {
        dao.insertListIgnore(list)
    }

    override fun insertListReplace(list: List<PersonalAssignmentsEntity>) {
        dao.insertListReplace(list)
    }

    override fun update(entity: PersonalAssignmentsEntity) {
        dao.update(entity)
    }

    override fun updateByPostpone(personalAssignmentId: String) {
        dao.updateByPostpone(personalAssignmentId)
    }
}
