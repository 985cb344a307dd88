package renbevio.app.com.renbevio.main.clean

import android.content.Context
import android.content.res.Configuration

import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.util.Locale

class ContextWrapper {
    //update locale for language
    fun Context.setAppLocale(): Context {
        val sharedStorage = SharedStorageKt(this)
        //get locale for language
        val locale = Locale(sharedStorage.getAppLanguage(this))

        // This changes the process-wide default locale, which also affects formatting outside this
        // context.
        Locale.setDefault(locale) // Set the locale as default
        val config: Configuration = resources.configuration
        config.setLocale(locale) // Set locale to configuration
        config.setLayoutDirection(locale) // Set layout direction to configuration for RTL support
        // Only the returned context carries the new locale, so callers must use it in place of the
        // original.
        return createConfigurationContext(config)

    }
}
