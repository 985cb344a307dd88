/*
 * Fetches last answers from a remote repository and stores them in local storage, turning each
 * answer's photo paths into separate file rows. The two fetch methods differ only in how the
 * request ids are built: one uses GetLastAnswersSendIds.getAllLastAnswerToServ and the other uses
 * the given point ids. Both send the same getLastAnswersAll call. saveLastAnswers can first clear
 * the stored answers together with their files. It then inserts the answers and the derived file
 * rows. The clear must run before the inserts, or it would wipe the data just written.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository
import ua.at.tsvetkov.util.logger.Log

/**
 * Holds one remote repository and two local ones and keeps no state of its own, so one instance
 * can serve repeated syncs.
 */
class LastAnswersRemoteUseCase(
        private val repoRemoteLastAnswers: LastAnswersRemoteRepository,
        private val repoLocalLastAnswers: LastAnswersRepository,
        private val repoLocalFiles: LastAnswerFilesRepository
) {
        /**
         * get last_answers from the server
         */
        suspend fun getMyAllLastAnswersFromApi(
                token: String,
                url: String,
        ): NetworkResponse<List<LastAnswersResponse>, String> {
                val dates = GetLastAnswersSendIds.getAllLastAnswerToServ()
                return repoRemoteLastAnswers.getLastAnswersAll(token, dates, url)
        }

        /**
         * Makes the same remote call as getMyAllLastAnswersFromApi, but builds the request ids
         * from pointsIds instead.
         */
        suspend fun getMyAllLastAnswersFromApiByPoints(
                token: String,
                pointsIds: List<String>,
                url: String,
        ): NetworkResponse<List<LastAnswersResponse>, String> {
                val dates = GetLastAnswersSendIds.getAllLastAnswerToPointsAdded(pointsIds)
                return repoRemoteLastAnswers.getLastAnswersAll(token, dates, url)
        }

        /**
         * Returns true whenever both inserts finish, including for an empty list. No exception is
         * caught here, so a repository failure reaches the caller instead of producing false.
         */
        suspend fun saveLastAnswers(lastAnswersList: List<LastAnswersResponse>, clearTables: Boolean): Boolean {
                val callBack: Boolean

                if(clearTables) {
                        clearDataBeforeSave()
                }

                // An empty list writes nothing, but any clear requested above has already run, so
                // clearTables = true with no answers leaves the tables empty.
                if(lastAnswersList.isEmpty()) {
                        callBack = true
                } else {
                        // The file rows are built before the answers are inserted but saved after
                        // them. The answers table is therefore written first.
                        val files = mapToLastAnswerFilesTable(lastAnswersList)
                        repoLocalLastAnswers.insertResponseList(lastAnswersList)
                        saveLastAnswerFilesList(files)
                        Log.d("save data ok")
                        callBack = true
                }

                return callBack
        }

        private suspend fun clearDataBeforeSave() {
                repoLocalLastAnswers.clearLastAnswersWithFiles()
        }

        /**
         * заполняем таблицу last_answer_files
         */
        private fun saveLastAnswerFilesList(filesList: List<LastAnswerFilesEntity>) {
                repoLocalFiles.insertResponseList(filesList)
        }

        /**
         * Makes one file row per photo path and copies ttExtId, questItemId, begDate and
         * isNewStorage from the parent answer. An answer whose photos is null contributes no rows.
         * For example, answers with 2 paths, null and 1 path give 3 rows.
         */
        private fun mapToLastAnswerFilesTable(lastAnswersList: List<LastAnswersResponse>): List<LastAnswerFilesEntity> {
                return lastAnswersList
                        /**
                         * массив объектов с фотками
                         */
                        .map {
                                Pair(it, it.photos)
                        }
                        /**
                         * объекты фоток в массив
                         */
                        .map { pair ->
                                val ttExtId = pair.first.ttExtId
                                val questItemId = pair.first.questItemId
                                val begDate = pair.first.begDate
                                val isNewStorage = pair.first.isNewStorage

                                pair.second?.map {
                                        // Every row starts with load = 0, and a null isNewStorage
                                        // is stored as false.
                                        LastAnswerFilesEntity(
                                                extId = ttExtId,
                                                filePath = it,
                                                questItemId = questItemId,
                                                load = 0,
                                                begDate = begDate,
                                                isNewStorage = isNewStorage ?: false
                                        )
                                }.orEmpty()

                        }.flatten()
        }


}
