/*
 * Holds a user guid, an employee ext id and begin and end dates, all kept as strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class GetVisitsBody(
    val UserGuid: String,
    val EmployeeExtID: String,
    val BegDate: String,
    val EndDate: String
)
