/*
 * Repository over the last-answer files local data source that passes each call straight through
 * to LastAnswerFilesDataSource, with no mapping or extra logic. Only clearTable is a suspend call;
 * insert, photo lookup and marking a file downloaded are plain blocking calls.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastAnswerFilesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository

class LastAnswerFilesRepositoryImpl(private val dataSource: LastAnswerFilesDataSource) :
    LastAnswerFilesRepository {

    override suspend fun clearTable() {
        dataSource.clearLastAnswerFilesTable()
    }

    override fun insertResponseList(list: List<LastAnswerFilesEntity>) {
        return dataSource.insertList(list)
    }

    override fun loadLastAnswerPhotos(questItemId: String, ttExtId: String): List<LastAnswerPhotosDto> {
        return dataSource.loadLastAnswerPhotos(questItemId, ttExtId)
    }

    /**
     * Arguments go to the data source in the same order they arrive, extID first and then
     * questItemID.
     */
    override fun setFileDownloaded(extID: String,questItemID: String) {
        dataSource.setFileDownloaded(extID, questItemID)
    }
}
