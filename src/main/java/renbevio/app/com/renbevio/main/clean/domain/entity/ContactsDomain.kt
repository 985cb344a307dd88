/*
 * Holds one contact's details, where only extID and ttExtId are non-null and every other field may
 * be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class ContactsDomain(
    val extID: String,
    val ttExtId: String,
    val fio: String?,
    val position: String?,
    val phone: String?,
    val email: String?,
    val comments: String?,
    val sent: Int?
)
