/*
 * Snapshot of the three password fields plus the validation outcome for display.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.changepass

data class PasswordState(
    var passwordOld: String,
    var passwordNew: String,
    var passwordRepeat: String,
    var allValidated: Boolean = false,
    var validateValues: List<PasswordValidateItem>
)
