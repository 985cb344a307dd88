/*
 * Bundles a user guid, a translation string and a list of sale point ids.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class AttributesForMKBody(
    val userGuid: String,
    val translation: String,
    val salePointsIds: List<String>
)
