/*
 * Links an employee, by external id and name, to a ttExtId value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class EmployeeTTEntity(
    val employeeExtId: String,
    val employeeName: String,
    val ttExtId: String
)
