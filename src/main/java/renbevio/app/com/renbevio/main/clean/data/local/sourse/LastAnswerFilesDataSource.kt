/*
 * Forwards every LastAnswerFilesDao call to the wrapped dao unchanged, so this class can stand
 * wherever the dao is expected; it adds no caching or error handling, and dao exceptions reach the
 * caller.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import kotlinx.coroutines.flow.Flow

class LastAnswerFilesDataSource(private val dao: LastAnswerFilesDao) : LastAnswerFilesDao {

    override fun clearLastAnswerFilesTable() {
        return dao.clearLastAnswerFilesTable()
    }

    override fun getAll(): Flow<List<LastAnswerFilesEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: LastAnswerFilesEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<LastAnswerFilesEntity>) {
        return dao.insertList(list)
    }

    override fun loadLastAnswerPhotos(questItemId: String, ttExtId: String): List<LastAnswerPhotosDto> {
        return dao.loadLastAnswerPhotos(questItemId, ttExtId)
    }

    /**
     * Takes extID before questItemID, the reverse of loadLastAnswerPhotos; both are Strings, so a
     * swapped call still compiles.
     */
    override fun setFileDownloaded(extID: String, questItemID: String) {
        return dao.setFileDownloaded(extID, questItemID)
    }
}
