/*
 * Fetches stages from a remote repository and stores them in a local one as StagesEntity rows. A
 * caller gets a NetworkResponse from getStagesFromApi and, on success, passes its body to
 * saveStages, which can wipe the local table before inserting.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.stages

import renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StagesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveStagesUseCase(
        private val repoRemoteStages: StagesRemoteRepository,
        private val repoLocalStages : StagesRepository) {

    suspend fun getStagesFromApi(
            token : String,
            userGuid: String,
            url : String
                ) : NetworkResponse<List<StagesResponse>, String> {

        return repoRemoteStages.getStages(token, userGuid, url)
    }



    /**
     * Clearing runs before the empty check, so an empty list with clearTables true leaves the
     * table empty; every return is true.
     */
    suspend fun saveStages(list : List<StagesResponse>, clearTables: Boolean) : Boolean{

        if (clearTables) {
            clearDataBeforeSave()
        }

        if(list.isEmpty()) return true

        var upsertList : MutableList<StagesEntity> = mutableListOf()

        list.forEach {
            upsertList.add(mapToStagesDB(it))
        }


        repoLocalStages.insertResponseList(upsertList)
        Log.d("save Stages ok")

        return true
    }



    private suspend fun clearDataBeforeSave() {
        repoLocalStages.clearTable()
    }



    /**
     * Only id and name come from the response; both remaining fields start at 0.
     */
    private fun mapToStagesDB(stagesResponse: StagesResponse): StagesEntity {
        return StagesEntity(
                stagesResponse.id,
                stagesResponse.name,
                0 ,
                0)
    }

}
