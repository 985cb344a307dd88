/*
 * Holds compile-time constants, since annotations such as @Header(RenbevioApi.authToken) require
 * const values.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

interface RenbevioApi {
    companion object {
        const val authToken = "AuthToken"
        const val VERSION_API = "20241111"
        const val PLATFORM = "android"
    }
}
