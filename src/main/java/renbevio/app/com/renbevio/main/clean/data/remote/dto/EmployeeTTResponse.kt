/*
 * Gson reads one employee's external id, an optional name and the list of ttExtIds linked to that
 * employee.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EmployeeTTResponse(
    @SerializedName("employeeExtId")
    val employeeExtId: String,

    @SerializedName("employeeName")
    val employeeName: String?,

    @SerializedName("ttExtIds")
    val ttExtIds: List<String>
)
