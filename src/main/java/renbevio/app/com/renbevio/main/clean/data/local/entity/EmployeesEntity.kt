/*
 * Employee record whose extID is required; every other field may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class EmployeesEntity(
    val extID: String,
    val name: String?,
    val email: String?,
    val orgStructName: String?,
    val id: String?
)
