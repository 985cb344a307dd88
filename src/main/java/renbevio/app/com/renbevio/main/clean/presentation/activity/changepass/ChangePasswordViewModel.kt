/*
 * Checks a proposed new password against local rules, publishes the outcome, and passes change
 * requests to the use case. passwordDataChanged collects one failing PasswordValidateItem for each
 * broken rule, works out overall validity from that list, and posts a PasswordState through
 * passwordValidatorCondition. tryPasswordChange gives the use case the networkResponse LiveData
 * and viewModelScope, so the result comes back through that LiveData rather than as a return
 * value. makeMassageToUser then turns such a response into text for the user.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.changepass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.model.ChangePasswordBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.ChangePasswordUseCase
import java.net.HttpURLConnection
import java.util.regex.Pattern

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {
    /**
     * The use case writes to this, not this class; observers read change-password results from it.
     */
    val networkResponse = MutableLiveData<NetworkResponseInfo>()
    private val _passwordValidatorCondition = MutableLiveData<PasswordState>()
    val passwordValidatorCondition: LiveData<PasswordState> = _passwordValidatorCondition

    fun tryPasswordChange(login: String, currentPassword: String, newPassword: String, tokenUser: String) {
        changePasswordUseCase.changeUserPassword(
            ChangePasswordBody(login, currentPassword, newPassword),
            tokenUser,
            networkResponse,
            viewModelScope
        )
    }

    fun passwordDataChanged(
        passwordOld: String,
        passwordNew: String,
        passwordRepeat: String
    ) {
        // Only failing rules are added, each with isDataValid false, so an empty list means every
        // check passed.
        val validations = mutableListOf<PasswordValidateItem>()
        if (!isPasswordLengthValid(passwordNew)) {
            validations += PasswordValidateItem(
                App.getApp()
                    .getString(R.string.change_password_activity_valid_num),
                false
            )
        }
        if (!isOneLowercaseLatinLetter(passwordNew)) {
            validations += PasswordValidateItem(
                App.getApp()
                    .getString(R.string.change_password_activity_valid_letter),
                false
            )
        }

        if (!isOneCapLatinLetter(passwordNew)) {
            validations += PasswordValidateItem(
                App.getApp()
                    .getString(R.string.change_password_activity_valid_cap),
                false
            )
        }

        if (!isOneNumber(passwordNew)) {
            validations += PasswordValidateItem(
                App.getApp()
                    .getString(R.string.change_password_activity_valid_need_number),
                false
            )
        }

        val unknownSymbols = findUnknownSymbols(passwordNew)

        if (unknownSymbols.isNotEmpty()) {
            val conditionString = App.getApp()
                .getString(R.string.change_password_activity_novalid_symb) + " " + unknownSymbols
            validations += PasswordValidateItem(conditionString, false)
        }

        // Every item is added as false, so this is true exactly when no rule failed; "Abcdefghi1"
        // (10 chars, lower, upper, digit) yields an empty list and true.
        val isPasswordValid = validations.all { it.isDataValid }

        // Setting value must happen on the main thread; passwordOld and passwordRepeat are passed
        // through without any check.
        _passwordValidatorCondition.value =
            PasswordState(passwordOld, passwordNew, passwordRepeat, isPasswordValid, validations)
    }

    private fun isOneNumber(text: CharSequence): Boolean {
        val pattern = Pattern.compile("\\d")
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    private fun isOneCapLatinLetter(text: String): Boolean {
        val pattern = Pattern.compile("[A-Z]")
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    private fun isOneLowercaseLatinLetter(text: String): Boolean {
        val pattern = Pattern.compile("[a-z]")
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    /** Если пароль не подходит то метод вернет строку с не подходящими символами, если пустая строка то пароль подходит */
    private fun findUnknownSymbols(text: String): String {
        // The class lists every allowed character; a space is not among them.
        val regex = Regex("[A-Za-z\\d`~!@#\$%^&*()\\-=_+\\[\\]{}:;'\",./<>?|]")
        // Deleting allowed characters leaves only disallowed ones, with spaces shown as the
        // visible ␣ sign; "ab cd€" becomes "␣€", then distinct and joined gives "␣, €".
        val unknownSymbols = regex.replace(text, "").replace(" ", "\u2423")
        val unknownSymbolsArray = unknownSymbols.toCharArray().distinct()

        val textBuilder = StringBuilder()
        for (char in unknownSymbolsArray) {
            // A non-empty builder means a character is already written, so the separator goes
            // before every character except the first.
            if (textBuilder.iterator().hasNext()) {
                textBuilder.append(", ")
            }
            textBuilder.append(char)
        }

        return textBuilder.toString()
    }

    /**
     * At least 10 chars, counted as UTF-16 units.
     */
    private fun isPasswordLengthValid(passwordNew: String) =
        passwordNew.length >= 10

    fun makeMassageToUser(httpAnswer: NetworkResponseInfo): String {
        // Only HTTP 409 gets its own message; any other code, success codes included, maps to the
        // generic error text.
        return when (httpAnswer.httpCode) {
            HttpURLConnection.HTTP_CONFLICT -> {
                App.getApp()
                    .getString(R.string.change_password_activity_password_conflict)
            }
            else -> {
                App.getApp()
                    .getString(R.string.change_password_activity_password_error)
            }
        }
    }

}
