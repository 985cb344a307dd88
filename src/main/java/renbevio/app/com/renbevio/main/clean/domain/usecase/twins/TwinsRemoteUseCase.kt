/*
 * Links the remote twins repository to the local one. The fetch methods pass requests straight
 * through to the remote repository, and saveTwins replaces local data with a fetched list. It
 * first clears either the whole table or only the rows for the given point ids, then inserts the
 * new list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twins

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import ua.at.tsvetkov.util.logger.Log

class TwinsRemoteUseCase(
    private val repoRemoteTwins: TwinsRemoteRepository,
    private val repoLocalTwins: TwinsRepository
) {


    suspend fun getAllTwinsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<TwinsResponse>, String> {
        return repoRemoteTwins.getTwinsAll(token, userGuid, url)
    }

    suspend fun getAllTwinsFromApiByPoints(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<TwinsResponse>, String> {
        return repoRemoteTwins.getTwinsByPoints(token, pointsIds, url)
    }


    /**
     * Clearing always happens before inserting, even for an empty list. A normal return is always
     * true, and any exception from the repositories propagates to the caller.
     */
    suspend fun saveTwins(
        twinsList: List<TwinsResponse>,
        syncFromPoints: Boolean,
        pointIds:List<String>
    ): Boolean {

        if (syncFromPoints){
            //Очищаем локальную базу от неактуальной информации
            clearDataPointIds(pointIds.distinct())
        } else {
            //Очищаем локальную базу от неактуальной информации
            clearDataBeforeSave()
        }

        // An empty response still leaves the cleared state in place, which counts as a successful
        // sync.
        if (twinsList.isEmpty()) {
            return true
        }

        //BODY ok, DB clear, вставляем список в базу
        repoLocalTwins.insertResponseList(twinsList)
        Log.d("save data ok")
        return true
    }



    private suspend fun clearDataBeforeSave() {
        repoLocalTwins.clearTable()
    }

    /**
     * For example, 2500 ids split into chunks of 999, 999 and 502, which gives three delete calls.
     */
    private suspend fun clearDataPointIds(pointIds:List<String>) {
        // batches keep each delete query within SQLite's bound-parameter limit
        pointIds
            .chunked(999)
            .forEach { chunkList ->
                repoLocalTwins.deleteByTTIdList(chunkList)
            }
    }
}
