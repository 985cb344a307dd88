/*
 * Registers the EncryptedPreferences object as a Koin single, so get<EncryptedPreferences>()
 * elsewhere, as in the network client, returns that same object.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import org.koin.core.module.Module
import org.koin.dsl.module
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences

/**
 * The encrypted preferences, initialised in ApplicationClean.onCreate.
 */
val preferencesModule: Module = module {
    single { EncryptedPreferences }
}
