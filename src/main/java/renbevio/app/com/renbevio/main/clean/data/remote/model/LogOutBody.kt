/*
 * Immutable value holding one firebaseToken string, with data-class equality and copy.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class LogOutBody(
    val firebaseToken: String
)
