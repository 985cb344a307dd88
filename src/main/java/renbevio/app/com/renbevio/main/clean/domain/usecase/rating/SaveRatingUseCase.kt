/*
 * Fetches rating rows from a remote endpoint and replaces the local rating table with them.
 * loadRatingFromApi passes the token, user, employee and url straight to the remote repository and
 * returns its NetworkResponse unchanged. saveRating clears the table, maps each response to an
 * entity and inserts the whole list, so the table holds only the latest batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.rating

import renbevio.app.com.renbevio.main.clean.data.local.entity.FEMerchRatingEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RatingResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRepository

class SaveRatingUseCase(
    private val repoRemoteRating: RatingRemoteRepository,
    private val repoLocalRating: RatingRepository
){
    suspend fun loadRatingFromApi(
        token: String,
        userGuid: String,
        employeeID: String,
        url: String
    ): NetworkResponse<List<RatingResponse>, String> {
        return repoRemoteRating.getRating(token, userGuid, employeeID, url)
    }

    /**
     * An empty list leaves the table empty; the method returns true whenever the clear and insert
     * finish without throwing.
     */
    fun saveRating(data: List<RatingResponse>): Boolean {
        repoLocalRating.clearTable()
        val listData = data.map { mapToRatingDB(it) }
        repoLocalRating.insertResponseList(listData)
        return true
    }

    private fun mapToRatingDB(ratingResponse: RatingResponse): FEMerchRatingEntity {
        // Every null field is replaced by 0, 0.0 or an empty string. For example, a response with
        // a null month and a totalRes of 87.5 is stored with month 0 and a total of 87.5. The
        // first argument is 0 for every row.
        return FEMerchRatingEntity(
            0,
            ratingResponse.year ?: 0,
            ratingResponse.month ?: 0,
            ratingResponse.fullName ?: "",
            ratingResponse.route ?: "",
            ratingResponse.storeCheckRes ?: 0.0,
            ratingResponse.personalAchievementRes ?: 0.0,
            ratingResponse.initiativeRes ?: 0.0,
            ratingResponse.categoricalRes ?: 0.0,
            ratingResponse.otherRes ?: 0.0,
            ratingResponse.totalRes ?: 0.0,
            ratingResponse.rating ?: 0,
            ratingResponse.recTrainingCount ?: 0,
            ratingResponse.trainingSubject ?: "",
            ratingResponse.recTrainingPlanCount ?: 0,
            ratingResponse.recTrainingDoneCount ?: 0,
            ratingResponse.recTrainingRemainCount ?: 0,
            ratingResponse.recTrainingRemainSubject ?: ""
        )
    }
}
