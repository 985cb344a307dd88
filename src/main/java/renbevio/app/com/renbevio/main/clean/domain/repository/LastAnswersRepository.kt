/*
 * Takes answers as server response objects rather than table entities, and offers one suspend call
 * to clear the stored answers.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse

/**
 * The last answers given at points of sale, kept on the device.
 */
interface LastAnswersRepository {
    fun insertResponseList(list: List<LastAnswersResponse>)

    suspend fun clearLastAnswersWithFiles()
}
