/*
 * Immutable value of userGuid, employeeID and amountOfLastMonthes, an Int with no range check.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class RatingBody(
    val userGuid: String,
    val employeeID: String,
    val amountOfLastMonthes: Int
)
