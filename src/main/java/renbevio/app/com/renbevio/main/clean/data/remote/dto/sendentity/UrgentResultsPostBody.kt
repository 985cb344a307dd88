/*
 * Results record that carries float coordinates and begin and end times held as strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

/**
 * answers is the only var and it is nullable, so it can be attached later.
 */
data class UrgentResultsPostBody(
    val id: String,
    val urgentActivityId: String,
    val employeeId: String,
    val latitude: Float,
    val longitude: Float,
    val begDate: String,
    val endDateTime: String,
    var answers: List<AnswersBody>?
)
