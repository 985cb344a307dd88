/*
 * Immutable value pairing a userGuid with a list of ttExtIds strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class ProductGroupsBySalePointsBody(
    val userGuid: String,
    val ttExtIds: List<String>
)
