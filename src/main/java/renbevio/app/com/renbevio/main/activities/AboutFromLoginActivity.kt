/*
 * Builds the about screen in code, with no layout file: a vertical LinearLayout with the app name
 * and version, a container for phone numbers and one row per messenger. Support data comes from
 * SupportContactsViewModel, and both observers are registered before syncSupportContacts is
 * called. Each onContactsGetFromApi emission triggers loadSupportContacts for the stored language.
 * Each currentUserSupportInfo value is handed to CallNumbersUtils.setFieldsByCountry, which fills
 * the rows.
 */
package renbevio.app.com.renbevio.main.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SupportContactsViewModel
import renbevio.app.com.renbevio.main.utils.CallNumbersUtils
import renbevio.app.com.renbevio.main.utils.SharedStorage

/**
 * "About" screen opened from the login screen: the app version and the support contacts for the
 * user's country (stored user_lang, "ua" by default).
 */
class AboutFromLoginActivity : RenbevioActivity() {

    private val supportContactsViewModel: SupportContactsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels: at density 2.0 this gives 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            // versionName of this app's package, read with flags 0; the text is the app name, a
            // space and the version.
            text = "${getString(R.string.app_name)} ${packageManager.getPackageInfo(packageName, 0).versionName}"
        })
        // Left empty here; it is filled only by setFieldsByCountry, together with the three
        // messenger rows.
        val phones = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val viber = messengerView("Viber")
        val telegram = messengerView("Telegram")
        val whatsapp = messengerView("WhatsApp")
        root.addView(phones)
        root.addView(viber)
        root.addView(telegram)
        root.addView(whatsapp)
        setContentView(root)

        supportContactsViewModel.currentUserSupportInfo.observe(this) {
            CallNumbersUtils.setFieldsByCountry(it, phones, viber, telegram, whatsapp, this)
        }
        supportContactsViewModel.onContactsGetFromApi.observe(this) {
            // Reloads the contacts for the stored user_lang, or "ua" when none is stored, every
            // time onContactsGetFromApi emits.
            supportContactsViewModel.loadSupportContacts(SharedStorage.getString(this, "user_lang", "ua")!!)
        }
        supportContactsViewModel.syncSupportContacts()
    }

    /**
     * Each messenger row is a LinearLayout with the default horizontal orientation whose first
     * child is a label with the messenger name.
     */
    private fun messengerView(name: String): LinearLayout =
        LinearLayout(this).apply {
            addView(TextView(this@AboutFromLoginActivity).apply { text = name })
        }
}
