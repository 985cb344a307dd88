/*
 * Wraps a single translation string as one read-only data class value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class AttributesForUserGroupBody(
    val translation: String
)
