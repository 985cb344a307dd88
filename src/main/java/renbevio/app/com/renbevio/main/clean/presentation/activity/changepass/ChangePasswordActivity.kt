/*
 * Shows a change-password screen that checks the three password fields locally, sends every edit
 * to ChangePasswordViewModel for rule validation, and submits the change through it. The view
 * model's passwordValidatorCondition drives the rule list adapter and whether the accept button is
 * enabled. Its networkResponse ends a request by either finishing the screen or showing a toast.
 * Launch extras decide whether the login comes from the intent or from the current RenbevioContext
 * user, and whether a successful change returns RESULT_OK.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.changepass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityChangePassBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.services.RenbevioContext

class ChangePasswordActivity : RenbevioActivity() {

    private val changePasswordViewModel: ChangePasswordViewModel by viewModel()
    private val adapter = PasswordValidatorAdapter()
    private lateinit var binding: ActivityChangePassBinding
    /**
     * Read from the intent extras in onCreate. When true, the login passed in the extras is used
     * and a successful change reports RESULT_OK.
     */
    private var fromLogin = false
    private var urlWithoutToken = false
    private var tryLogin: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.change_password_activity_change_pass)

        binding.changePassContent.rvPasswordValidator.adapter = adapter
        // Missing extras fall back to false and an empty login, so a plain launch changes the
        // password of the signed-in user.
        fromLogin = intent.extras?.getBoolean(CHANGE_PASSWORD_ACTIVITY_PARAM_FROM_LOGIN) ?: false
        urlWithoutToken = intent.extras?.getBoolean(CHANGE_PASSWORD_URL_NO_TOKEN) ?: false
        tryLogin = (intent.extras?.getString(CHANGE_PASSWORD_ACTIVITY_PARAM_LOGIN) ?: "")
        setObservers()

        val passwordOld = binding.changePassContent.inputPasswordOld
        val passwordNew = binding.changePassContent.inputPasswordNew
        val passwordRepNew = binding.changePassContent.inputPasswordRepNew
        val accept = binding.changePassContent.btnChangePassword
        val passwordLaNew = binding.changePassContent.inputPasswordLaNew
        val passwordLaRepNew = binding.changePassContent.inputPasswordLaRepNew


        accept.setOnClickListener {
            // The button is disabled at once to block repeat taps. Each local failure branch
            // re-enables it, while the request path waits for the networkResponse observer to do
            // so.
            accept.isEnabled = false
            passwordLaRepNew.error = null
            passwordLaNew.error = null
            // The old-equals-new check runs first, so entering "a" in all three fields shows the
            // need-new-password error even though new and repeat match.
            if (passwordNew.text.toString() == passwordOld.text.toString()) {
                passwordLaNew.error = getString(R.string.change_password_activity_need_newpass)
                accept.isEnabled = true
            } else if (passwordNew.text.toString() == passwordRepNew.text.toString()) {
                binding.changePassContent.loading.visibility = View.VISIBLE
                // Outside the login flow, any login from the extras is replaced by the current
                // user's login before the request is sent.
                if (!fromLogin) {
                    tryLogin = RenbevioContext.getInstance().userRenbevio.login
                }
                changePasswordViewModel.tryPasswordChange(tryLogin, passwordOld.text.toString(),
                    passwordNew.text.toString(), EncryptedPreferences.getNetworkToken())
            } else {
                passwordLaRepNew.error = getString(R.string.change_password_activity_passwords_not_matched)
                accept.isEnabled = true
            }
        }

        // Each of the three watchers passes all three current values, so the view model always
        // validates the full set whichever field changed.
        passwordOld.afterTextChanged { p ->
            changePasswordViewModel.passwordDataChanged(
                passwordOld.text.toString(),
                passwordNew.text.toString(),
                passwordRepNew.text.toString()
            )
        }

        passwordNew.afterTextChanged { p ->
            changePasswordViewModel.passwordDataChanged(
                passwordOld.text.toString(),
                passwordNew.text.toString(),
                passwordRepNew.text.toString()
            )
        }

        passwordRepNew.afterTextChanged { p ->
            changePasswordViewModel.passwordDataChanged(
                passwordOld.text.toString(),
                passwordNew.text.toString(),
                passwordRepNew.text.toString()
            )
        }

        // An empty initial validation fills the rule list and sets the button state before
        // anything is typed.
        changePasswordViewModel.passwordDataChanged("", "", "")
    }

    private fun setObservers() {
        changePasswordViewModel.networkResponse.observe(this, Observer { info ->
            if (info.isOk)
                onChangeSuccessfully()
            else
                Toast.makeText(this, changePasswordViewModel.makeMassageToUser(info), Toast.LENGTH_SHORT).show()
            // Runs after both success and failure, so the button and spinner are reset even when
            // only an error toast is shown.
            binding.changePassContent.btnChangePassword.isEnabled = true
            binding.changePassContent.loading.visibility = View.GONE
        })

        changePasswordViewModel.passwordValidatorCondition.observe(this) { t: PasswordState ->
            adapter.updateData(t.validateValues)
            // Every validation result overwrites the enabled state, so an edit can disable the
            // button again after a failed submit re-enabled it.
            if (t.allValidated) {
                binding.changePassContent.btnChangePassword.isEnabled = true
            } else {
                binding.changePassContent.btnChangePassword.isEnabled = false
            }
            // The validator header text is hidden whenever the view model reports no rules.
            if (adapter.itemCount == 0) {
                binding.changePassContent.rvPasswordValidatorText.visibility = View.GONE
            } else {
                binding.changePassContent.rvPasswordValidatorText.visibility = View.VISIBLE
            }
        }
    }

    private fun onChangeSuccessfully() {
        Toast.makeText(this, getString(R.string.change_password_activity_password_changed), Toast.LENGTH_SHORT).show()
        // Only launches from login get RESULT_OK; other callers just see the screen close.
        if (fromLogin) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Adapts TextWatcher to a single callback that receives the whole text after each change; the
     * before and on-change hooks do nothing.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The toolbar up arrow behaves like back, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Intent extra keys read in onCreate.
     */
    companion object {
        const val CHANGE_PASSWORD_ACTIVITY_PARAM_FROM_LOGIN = "fromLoginRequest"
        const val CHANGE_PASSWORD_URL_NO_TOKEN = "urlWithoutToken"
        const val CHANGE_PASSWORD_ACTIVITY_PARAM_LOGIN = "tryLogin"
    }
}
