/*
 * Wraps one private SharedPreferences file. String properties are encrypted by CryptoManager and
 * Base64-encoded on write, then decoded and decrypted on read, while the two flags are stored as
 * plain booleans. Every accessor depends on init having set the context and the preferences.
 */
package renbevio.app.com.renbevio.main.clean.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

/**
 * User credentials, the network token and a few sync flags, kept in a private preferences file.
 * String values are stored encrypted with [CryptoManager]; [init] must run before first use.
 */
object EncryptedPreferences {

    private const val PREFERENCES_NAME = "renbevio_encrypted_preferences"
    private const val KEY_LOGIN = "login"
    private const val KEY_PASSWORD = "password"
    private const val KEY_NETWORK_TOKEN = "network_token"
    private const val KEY_BACKGROUND_SENDING = "background_sending_running"
    private const val KEY_FULL_SYNC_DONT_NEED = "full_sync_dont_need"

    private lateinit var appContext: Context
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        // Keeps the application context when there is one, so this singleton does not hold an
        // Activity.
        appContext = context.applicationContext ?: context
        preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    var login: String
        get() = getString(KEY_LOGIN)
        set(value) = putString(KEY_LOGIN, value)

    var password: String
        get() = getString(KEY_PASSWORD)
        set(value) = putString(KEY_PASSWORD, value)

    var networkToken: String
        get() = getString(KEY_NETWORK_TOKEN)
        set(value) = putString(KEY_NETWORK_TOKEN, value)

    /**
     * The property getter already takes the JVM name getNetworkToken, so this function is exposed
     * to Java as networkToken().
     */
    @JvmName("networkToken")
    fun getNetworkToken(): String = networkToken

    var fullSyncDontNeed: Boolean
        get() = preferences.getBoolean(KEY_FULL_SYNC_DONT_NEED, false)
        set(value) = preferences.edit().putBoolean(KEY_FULL_SYNC_DONT_NEED, value).apply()

    fun isBackgroundSendingRunning(): Boolean = preferences.getBoolean(KEY_BACKGROUND_SENDING, false)

    fun setBackgroundSendingRunning(running: Boolean) {
        preferences.edit().putBoolean(KEY_BACKGROUND_SENDING, running).apply()
    }

    private fun getString(key: String): String {
        // A missing key yields an empty string without calling the cipher.
        val stored = preferences.getString(key, null) ?: return ""
        val plain = CryptoManager.getInstance(appContext).decrypt(Base64.decode(stored, Base64.NO_WRAP))
        return String(plain, Charsets.UTF_8)
    }

    private fun putString(key: String, value: String) {
        val cipher = CryptoManager.getInstance(appContext).encrypt(value.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the Base64 text on one line and matches the decode flag in getString;
        // apply writes to disk in the background.
        preferences.edit().putString(key, Base64.encodeToString(cipher, Base64.NO_WRAP)).apply()
    }
}
