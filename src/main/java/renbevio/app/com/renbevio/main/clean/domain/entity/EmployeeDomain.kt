/*
 * Holds an employee's extID and name plus a mutable isChecked flag, false by default, which takes
 * part in equals and hashCode.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class EmployeeDomain(
    val extID: String,
    val name: String,
    var isChecked: Boolean = false
)
