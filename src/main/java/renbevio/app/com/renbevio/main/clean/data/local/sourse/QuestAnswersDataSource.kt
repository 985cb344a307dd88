/*
 * Exposes QuestAnswersDao through a forwarding class that implements the same interface. Every
 * override sends its arguments to the wrapped dao and returns its result unchanged. Beyond the
 * generic load, insert, update, delete and clear methods, it forwards queries keyed by visit and
 * quest item ids, a single-answer text update, and a delete that takes a prebuilt
 * SupportSQLiteQuery.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity

class QuestAnswersDataSource (private val dao: QuestAnswersDao) : QuestAnswersDao {
    override fun loadData(): LiveData<List<QuestAnswersEntity>> = dao.loadData()

    override fun insert(entity: QuestAnswersEntity) = dao.insert(entity)

    override fun insert(entity: List<QuestAnswersEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<QuestAnswersEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: QuestAnswersEntity) = dao.update(entity)

    override fun update(entity: List<QuestAnswersEntity>) = dao.update(entity)

    override fun delete(entity: QuestAnswersEntity) = dao.delete(entity)

    override fun delete(entity: List<QuestAnswersEntity>) = dao.delete(entity)

    override fun clearTable() = dao.clearTable()

    /**
     * Both filters, the quest item id list and the visit id, go to the dao as given. The returned
     * entity list is the dao's own.
     */
    override fun getAnswersByVisitAndQuests(questItemIds: List<String>, visitId: String): List<QuestAnswersEntity> = dao.getAnswersByVisitAndQuests(questItemIds, visitId)

    /**
     * Only the answer text for one questAnswerId is changed. The id and the new text are forwarded
     * unchecked.
     */
    override fun updateAnswer(questAnswerId: String, answer: String) = dao.updateAnswer(questAnswerId, answer)

    /**
     * The pair of questItemId and visitId scopes the deletion, and both values are passed through
     * as is.
     */
    override fun deleteAllAnswersByDiscount(questItemId: String, visitId: String) = dao.deleteAllAnswersByDiscount(questItemId, visitId)

    /**
     * The caller builds the SupportSQLiteQuery, so its SQL and bound arguments decide what is
     * deleted. The Boolean comes straight from the dao.
     */
    override fun deleteAllAnswersPhotosByDiscount(query: SupportSQLiteQuery): Boolean = dao.deleteAllAnswersPhotosByDiscount(query)
}
