/*
 * Fetches steps from a remote repository and stores them locally as StepsEntity rows.
 * getStepsFromApi returns the raw NetworkResponse; the caller passes a successful body to
 * saveSteps, which optionally clears the table first, maps each item and inserts the batch in one
 * repository call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.steps

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveStepsUseCase(private val repoRemoteSteps: StepsRemoteRepository,
                       private val repoLocalSteps : StepsRepository) {

    suspend fun getStepsFromApi(
                                token : String,
                                url : String
                                ) : NetworkResponse<List<StepsResponse>, String>{

        return repoRemoteSteps.getSteps(token, url)
    }



    /**
     * Clearing precedes the empty check, so an empty list with clearTable true leaves the table
     * empty; every return is true and repository failures surface as exceptions.
     */
    suspend fun saveSteps( stepsList : List<StepsResponse>, clearTable: Boolean) : Boolean {
        if (clearTable) {
            clearDataBeforeSave()
        }

        if(stepsList.isEmpty()) return true

        val upsertList = stepsList.map {
            mapToStepsDB(it)
        }

        repoLocalSteps.insertResponseList(upsertList)
        Log.d("save StepsList ok")

        return true
    }



    /**
     * A null questHeaderId is stored as an empty string, done starts at 0 and visitTypesIds is
     * stored as whatever toString yields for its value.
     */
    private fun mapToStepsDB(stepItemResponse: StepsResponse): StepsEntity {

        return StepsEntity(
                stepID = stepItemResponse.stepId,
                stageID = stepItemResponse.stageId,
                name = stepItemResponse.name,
                questHeaderID = stepItemResponse.questHeaderId ?: "",
                questType = stepItemResponse.questType,
                isObligatory = stepItemResponse.isObligatory,
                sortID = stepItemResponse.sortId,
                done = 0,
                visitTypesIds = stepItemResponse.visitTypesIds.toString()
        )
    }



    private suspend fun clearDataBeforeSave() {
        repoLocalSteps.clearTable()
    }
}
