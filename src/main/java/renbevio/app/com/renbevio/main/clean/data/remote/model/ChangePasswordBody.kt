/*
 * Carries a login together with its current and new password strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class ChangePasswordBody(
    val login: String,
    val currentPassword: String,
    val newPassword: String
)
