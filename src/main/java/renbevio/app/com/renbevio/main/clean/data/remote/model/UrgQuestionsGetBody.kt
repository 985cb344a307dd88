package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body for the questions of an urgent activity: the current time, its questionnaire header and the user.
 */
data class UrgQuestionsGetBody(
    val currentTime: String,
    val questHeaderId: String,
    val userGuid: String
)
