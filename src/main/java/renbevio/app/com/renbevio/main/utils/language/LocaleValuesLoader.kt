/*
 * Loads localized yes/no words for the app. loadYesNoArrays must run before formatsYes or
 * formatsNo is read. It first sets YES, NO and autoComment from the current locale. It then reads
 * the "yes_no_array" resource under each supported locale and collects the first and second
 * entries into the yes and no arrays.
 */
package renbevio.app.com.renbevio.main.utils.language

import android.content.Context
import android.content.res.Configuration
import renbevio.app.com.renbevio.R
import java.util.Locale

object LocaleValuesLoader {

    /**
     * Reading either array before loadYesNoArrays runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formatsYes: Array<String>
    lateinit var formatsNo: Array<String>

    private fun getSupportedLocales(): List<Locale> = listOf(
        Locale.ENGLISH,            // en
        Locale("uk"), // Українська (Ukrainian)
        Locale("ru"), // Русский (Russian)
        Locale("es"), // Español (Spanish)
        Locale("pl"), // Polski (Polish)
        Locale("kk"), // Қазақша (Kazakh)
        Locale("it"), // Italiano (Italian)
        Locale("lv"), // Latviešu (Latvian)
        Locale("et"),  // Eesti (Estonian)
        Locale("az"), // Azərbaycanca (Azerbaijani)
        Locale("lt"), // Lithuanian (Lietuvių)
        Locale("ka"), // Georgian (ქართული)
        Locale("uz")  // Uzbek (Ozbekcha)
    )

    /**
     * These English defaults stay in place until loadYesNoByDefaultLocale overwrites them.
     */
    var autoComment: String = "Autoanswer (item out of stock)"
    var NO: String = "No"
    var YES: String = "Yes"

    /**
     * Loads the default YES/NO/autoAnswer values and collects the yes/no variants of all supported locales.
     */
    fun loadYesNoArrays(context: Context) {
        loadYesNoByDefaultLocale(context)
        val supportedLocales = getSupportedLocales()
        val arraysByLocale = mutableMapOf<String, Pair<String, String>>()

        for (locale in supportedLocales) {
            // A copy is changed, so the context's own configuration keeps its locale.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            val localizedContext = context.createConfigurationContext(config)
            val res = localizedContext.resources

            // The array is looked up by name, and a result of 0 means it was not found, so that
            // locale is skipped.
            val resId = res.getIdentifier("yes_no_array", "array", context.packageName)
            if (resId != 0) {
                val array = res.getStringArray(resId)
                val locale = locale.toLanguageTag()
                // Entries are keyed by language tag, and mutableMapOf keeps insertion order, so
                // values follow the supported-locale list.
                arraysByLocale[locale] = Pair(array[0], array[1])
            }
        }

        // "1" and "0" lead the lists; with ("Yes","No") and ("Так","Ні"), formatsYes becomes
        // ["1","Yes","Так"].
        val formatYesStrings = mutableListOf("1")
        val formatNoStrings = mutableListOf("0")
        formatYesStrings.addAll(arraysByLocale.values.map { it.first })
        formatNoStrings.addAll(arraysByLocale.values.map { it.second })

        formatsYes = formatYesStrings.toTypedArray()
        formatsNo = formatNoStrings.toTypedArray()
    }

    private fun loadYesNoByDefaultLocale(context: Context) {
        NO = context.resources.getString(R.string.no_key)
        YES = context.resources.getString(R.string.yes_key)
        autoComment = context.resources.getString(R.string.auto_answer)
    }
}
