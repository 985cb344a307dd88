/*
 * One password rule's message paired with whether it passed.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.changepass

data class PasswordValidateItem(var conditionText: String, var isDataValid: Boolean = false)
