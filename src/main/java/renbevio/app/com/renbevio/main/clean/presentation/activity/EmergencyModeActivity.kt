/*
 * Defines an abstract base screen that offers a way to start working without sync and shows
 * support contacts. When `productVersionViewModel.isMerchandiser` emits, it runs the merchandiser
 * hook if the value is true, then shows the subclass's emergency button and wires it to a
 * confirmation dialog. Independently, it asks for a support-contact sync. After each sync result,
 * it loads contacts for the stored language, and `CallNumbersUtils` fills the phone and messenger
 * rows with them. Confirming the dialog stores a flag, sets `RESULT_OK` and finishes loading
 * through `LoadViewModel`.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.load.LoadViewModel
import renbevio.app.com.renbevio.main.activities.load.LoadViewModelFactory
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SupportContactsViewModel
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.CallNumbersUtils
import renbevio.app.com.renbevio.main.utils.SharedStorage

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class EmergencyModeActivity : RenbevioActivity() {
    /**
     * Created on first access, which happens when `setViews` builds the click listener.
     */
    private val loadViewModel: LoadViewModel by lazy {
        ViewModelProvider(this, LoadViewModelFactory()).get(LoadViewModel::class.java)
    }

    private val productVersionViewModel: ProductVersionViewModel by viewModel()
    private val supportContactsViewModel: SupportContactsViewModel by viewModel()

    /**
     * Subclasses supply this view. It is looked up each time `isMerchandiser` emits, so it must
     * exist in their layout by then.
     */
    abstract fun getEmergencyButton(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every emission, true or false, reruns `setViews` and replaces the button's listener.
        // Only a true value also calls `setStepsForMerchandiser`.
        productVersionViewModel.isMerchandiser.observe(this) {
            if (it) setStepsForMerchandiser()
            setViews()
        }
        observeOnLoadSupportInformation()
    }

    private fun observeOnLoadSupportInformation() {
        supportContactsViewModel.currentUserSupportInfo.observe(this) {
            CallNumbersUtils.setFieldsByCountry(
                it,
                findViewById<LinearLayout>(R.id.ip_phones_inject),
                findViewById<LinearLayout>(R.id.ip_viber),
                findViewById<LinearLayout>(R.id.ip_telegram),
                findViewById<LinearLayout>(R.id.ip_whatsapp),
                this@EmergencyModeActivity
            )
        }
        // Falls back to "ua" when no language is stored under "user_lang".
        val userLang = SharedStorage.getString(this, "user_lang", "ua")
        loadSupportInformation(userLang!!)
    }

    private fun setViews() {
        // Fixed to true, so the confirm button always takes the `onPressFinishLoad` branch below.
        val isNeedRestart = true
        val onClickEmergencyListener = onRunEmergencyMode(this, loadViewModel, isNeedRestart)
        getEmergencyButton().apply {
            visibility = View.VISIBLE
            isClickable = true
            setOnClickListener(onClickEmergencyListener)
        }
    }

    private fun onRunEmergencyMode(
        context: Context,
        loadViewModel: LoadViewModel,
        isNeedRestart: Boolean
    ): View.OnClickListener {
        return View.OnClickListener {
            // Working without sync is refused while there are unsent visits
            if (Visits.getCountOfNotSendVisits() > 0) {
                // Shown with the application-wide context from `RenbevioContext` rather than the
                // activity.
                Toast.makeText(
                    RenbevioContext.getInstance().context,
                    R.string.allert_cant_start_work_without_sync_message,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val title = context.resources.getString(R.string.attention)
                val msg = context.resources.getString(R.string.start_work_without_sync_message)
                val positiveCaption =
                    context.resources.getString(R.string.start_work_without_sync_message_ok)
                // Resolved from this activity's resources, while the other strings come from the
                // passed context.
                val negativeCaption = resources.getString(R.string.cancel)

                val dialog = MaterialDialog(context)
                dialog.setTitle(title)
                dialog.setMessage(msg)
                dialog.setPositiveButton(positiveCaption) {
                    // Stored under "enabled_work_without_sync" before the result is set and
                    // loading is finished.
                    SharedStorage.setBoolean(
                        context,
                        "enabled_work_without_sync",
                        true
                    )
                    setResult(Activity.RESULT_OK, Intent())
                    // Picks which `LoadViewModel` finish call runs. With `setViews` passing true,
                    // this is `onPressFinishLoad`.
                    if (isNeedRestart) loadViewModel.onPressFinishLoad() else loadViewModel.finishLoadPress()
                    dialog.getmAlertDialog().dismiss()
                }
                dialog.setNegativeButton(negativeCaption) { dialog.getmAlertDialog().dismiss() }
                dialog.show()
            }
        }
    }

    private fun setStepsForMerchandiser() {
    }

    private fun loadSupportInformation(isoCodeLanguage: String) {
        // A toast marks a failed sync, but contacts are loaded for the language after every
        // result. This means the rows are still filled when the API call fails.
        supportContactsViewModel.onContactsGetFromApi.observe(this) {
            if (!it.isOk) {
                Toast.makeText(
                    this,
                    getString(R.string.support_info_error_in_update),
                    Toast.LENGTH_LONG
                ).show()
            }
            supportContactsViewModel.loadSupportContacts(isoCodeLanguage)
        }
        // Starts the sync only after the observer above is registered.
        supportContactsViewModel.syncSupportContacts()
    }
}
