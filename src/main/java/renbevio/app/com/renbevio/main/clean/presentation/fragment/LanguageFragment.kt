/*
 * Shows a list of languages read from resources, filters it by a search string, and on a pick runs
 * a data resync for that language before saving it and restarting the app at StartActivity.
 * onCreate builds the full list and its adapter, and onCreateView attaches that adapter to the
 * RecyclerView. loadAdapterWithFind reads languagesRecyclerView, so it works only once the view
 * exists. A pick goes from the adapter callback to onNewSelectLang, which observes the sync result
 * and then starts the sync. Both outcomes end in prepareLocaleAndStart.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.adapter.LanguageRecyclerViewAdapter
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncLangDataDataViewModel
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageFragment : Fragment() {

    private lateinit var languagesAdapter: LanguageRecyclerViewAdapter
    /**
     * Stored language code, read in loadAdapter and compared with each entry's code to mark the
     * checked row.
     */
    lateinit var currentLang: String
    lateinit var languagesRecyclerView: RecyclerView
    private val languages = mutableListOf<CountryLanguage>()
    /**
     * Reused on every search: it is cleared, refilled from languages and handed to a new adapter.
     */
    private val findLanguages = mutableListOf<CountryLanguage>()
    private val syncLangDataDataViewModel by viewModel<SyncLangDataDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadAdapter()
    }

    /**
     * Matches the query against both the native and the English name, ignoring case. For example,
     * "EN" matches an entry named "English" because both sides become "en". An empty query shows
     * every language.
     */
    fun loadAdapterWithFind(stringToFind: String) {
        findLanguages.clear()
        if(stringToFind.isEmpty()) {
            findLanguages.addAll(languages)
        } else {
            // Names are compared in lower case, so the query is lowered too
            val query = stringToFind.lowercase(Locale.ROOT)
            for(i in languages.indices) {
                if(languages[i].languageName.lowercase(Locale.ROOT).contains(query)
                    || languages[i].languageNameEng.lowercase(Locale.ROOT).contains(query)
                ) {
                    findLanguages.add(languages[i])
                }
            }
        }

        // A fresh adapter replaces the one from loadAdapter. The lateinit languagesRecyclerView
        // throws if onCreateView has not assigned it yet.
        languagesRecyclerView.adapter = LanguageRecyclerViewAdapter(
            { countryLanguage -> onNewSelectLang(countryLanguage) },
            findLanguages
        )
    }

    private fun loadAdapter() {
        // Each item of lang_array must reference a string array whose first three items are the
        // ISO code, the native name and the English name, in that order.
        resources.obtainTypedArray(R.array.lang_array).run {
            val size = length()
            val context = App.getApp()
            currentLang = SharedStorageKt(context).getAppLanguage(App.getApp())
            for (i in 0 until size) {
                val langTextResId = getResourceId(i, -1)

                val langData: Array<String> = resources.getStringArray(langTextResId)

                // isChecked is true only for the entry whose code equals currentLang.
                languages.add(
                        CountryLanguage(langData[0], langData[1], langData[2],
                            currentLang == langData[0])
                )
            }
            // Releases the TypedArray. It comes after every read from it.
            recycle()
        }

        languagesAdapter = LanguageRecyclerViewAdapter(
            { countryLanguage -> onNewSelectLang(countryLanguage) },
            languages
        )
    }

    private fun onNewSelectLang(countryLanguage: CountryLanguage) {
        // Registered before the sync call so that the result the view model posts reaches this
        // observer. An OK result applies the language at once. Otherwise a non-cancelable dialog
        // asks for a resync and applies it on OK.
        syncLangDataDataViewModel.onSyncReady.observe(this) { result ->
            when {
                result.isOk -> prepareLocaleAndStart(countryLanguage)
                else -> {
                    MaterialDialog.Builder(App.getCurrentActivity())
                        .cancelable(false)
                        .content(App.getApp().getString(R.string.lang_fragment_need_to_resync))
                        .positiveText(App.getApp().getString(R.string.ok))
                        .onPositive { _, _ ->
                            prepareLocaleAndStart(countryLanguage)
                        }.show()
                }
            }
        }

        // The sync request carries the stored network token and the chosen ISO code.
        syncLangDataDataViewModel.syncSmartCameraClasses(EncryptedPreferences.getNetworkToken(), countryLanguage.isoCode)
    }

    private fun prepareLocaleAndStart(countryLanguage: CountryLanguage) {
        try {
            SharedStorageKt(App.getApp()).setAppLanguage(countryLanguage.isoCode)
            // The language is always saved. Only on releases newer than TIRAMISU is it also set as
            // the default Locale and passed to AppCompatDelegate.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                val locale = Locale(SharedStorageKt(App.getApp()).getAppLanguage(App.getApp()))
                Locale.setDefault(locale)
                // The tag is built from the language part only, so any region is dropped.
                val localeListCompat = LocaleListCompat.forLanguageTags(locale.language)
                AppCompatDelegate.setApplicationLocales(localeListCompat)
            }
            val context = RenbevioContext.getInstance().context
            val intent = Intent(context, StartActivity::class.java)
            // StartActivity is opened in a new task with the activities above it cleared, and the
            // extras ask it to apply the language.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("userRenbevio", RenbevioContext.getInstance().userRenbevio)
            intent.putExtra("needLangSetter", true)
            App.getCurrentActivity().startActivity(intent)
            ExitDialogs.onAppExit(App.getCurrentActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_language, container, false)

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.quest_divider) };
        // Throws if the fragment has no context or the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!);

        // Set the adapter
        if (view is RecyclerView) {
            val it = view
            it.addItemDecoration(dividerItemDecoration)
            // Kept so that loadAdapterWithFind can swap adapters later.
            languagesRecyclerView = it
            it.layoutManager = LinearLayoutManager(it.getContext())
            it.adapter = languagesAdapter
        }

        return view
    }

    companion object {
        /**
         * Returns a new instance of this fragment
         */
        @JvmStatic fun newInstance(): LanguageFragment {
            val fragment = LanguageFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }


    /**
     * isChecked is a var, so it can change after the list is built.
     */
    data class CountryLanguage(val isoCode: String, val languageName: String, val languageNameEng: String,
                               var isChecked: Boolean)
}
