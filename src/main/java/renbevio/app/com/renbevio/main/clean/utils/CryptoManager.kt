/*
 * Holds one process-wide Tink AEAD primitive for encrypting and decrypting byte arrays. Its
 * AES256-GCM keyset is kept in shared preferences and wrapped by an Android Keystore master key.
 * init must run first, because it registers the AEAD config before the constructor builds the
 * primitive.
 */
package renbevio.app.com.renbevio.main.clean.utils

import android.content.Context

import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager

import java.security.GeneralSecurityException

class CryptoManager private constructor(context: Context) {
    private val aead: Aead

    /**
     * Decryption succeeds only with the same associated data used for encryption; otherwise
     * GeneralSecurityException is thrown.
     */
    @Throws(GeneralSecurityException::class)
    fun encrypt(
        plaintext: ByteArray,
        associatedData: ByteArray? = null
    ): ByteArray = aead.encrypt(plaintext, associatedData)

    @Throws(GeneralSecurityException::class)
    fun decrypt(
        ciphertext: ByteArray,
        associatedData: ByteArray? = null
    ): ByteArray = aead.decrypt(ciphertext, associatedData)


    companion object {
        private const val KEYSET_NAME = "renbevio_keyset"
        private const val PREFERENCE_FILE = "renbevio_key_preference"
        private const val MASTER_KEY_URI = "android-keystore://renbevio_key"

        @Volatile
        private var instance: CryptoManager? = null

        // Double-checked locking on the volatile field; only the application context reaches the
        // constructor, so no Activity is held.
        fun getInstance(context: Context): CryptoManager {
            return instance ?: synchronized(this) {
                instance
                    ?: CryptoManager(context.applicationContext).also { instance = it }
            }
        }

        fun init(context: Context) {
            try {
                AeadConfig.register()
                // getInstance already assigns instance. Any failure, including config
                // registration, is rethrown as an unchecked exception.
                instance = getInstance(context)
            } catch (ex: Exception) {
                throw java.lang.RuntimeException("Error init crypto.tink:", ex)
            }
        }
    }

    init {
        aead =
            AndroidKeysetManager.Builder()
                .withSharedPref(context, KEYSET_NAME, PREFERENCE_FILE)
                .withKeyTemplate(AeadKeyTemplates.AES256_GCM)
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle
                .getPrimitive(Aead::class.java)
    }
}
