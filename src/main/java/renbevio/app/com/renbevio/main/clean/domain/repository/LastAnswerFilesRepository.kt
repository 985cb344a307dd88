/*
 * Declares local storage of last-answer files: rows go in as LastAnswerFilesEntity, but reads
 * return LastAnswerPhotosDto instead.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity

interface LastAnswerFilesRepository {
    fun insertResponseList(list: List<LastAnswerFilesEntity>)
    suspend fun clearTable()
    fun loadLastAnswerPhotos(questItemId: String, ttExtId: String): List<LastAnswerPhotosDto>
    /**
     * The argument order differs from loadLastAnswerPhotos: the ext id comes first here, while the
     * quest item id comes first there.
     */
    fun setFileDownloaded(extID: String, questItemID: String)
}
