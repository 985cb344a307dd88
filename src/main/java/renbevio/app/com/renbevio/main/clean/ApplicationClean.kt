/*
 * Sets up the app process. onCreate starts Koin with the presentation, domain and data module
 * lists, using this Application as the Android context, then initializes EncryptedPreferences and
 * CryptoManager with the same context.
 */
package renbevio.app.com.renbevio.main.clean

import android.app.Application
import android.content.Context

import renbevio.app.com.renbevio.main.clean.data.di.dataModules
import renbevio.app.com.renbevio.main.clean.domain.di.domainModules
import renbevio.app.com.renbevio.main.clean.presentation.di.presentationModules
import renbevio.app.com.renbevio.main.clean.utils.CryptoManager
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

@Suppress(names = ["KotlinConstantConditions"])
open class ApplicationClean : Application() {

    override fun onCreate() {
        super.onCreate()
        // Dependency injection starts before the two utility inits, and startKoin may run only
        // once per process.
        initDi()
        val context: Context = this
        EncryptedPreferences.init(context)
        CryptoManager.init(context)
    }

    private fun initDi() {
        startKoin {
            androidContext(this@ApplicationClean)
            modules(presentationModules + domainModules + dataModules)
        }
    }

}
