/*
 * Immutable wrapper around one list of salePointExtIds strings, which may be empty.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class PointIdsBody(
    val salePointExtIds: List<String>
)
