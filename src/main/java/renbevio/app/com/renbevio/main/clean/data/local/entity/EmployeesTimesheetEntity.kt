/*
 * Marks whether one day, given as a string, is a work day.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class EmployeesTimesheetEntity(
    val dayOfYear: String,
    val isWorkDay: Boolean
)
