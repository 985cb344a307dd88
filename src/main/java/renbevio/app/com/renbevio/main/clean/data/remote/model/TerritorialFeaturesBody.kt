/*
 * Immutable wrapper around one list of territorialFeatureIds, held as Ints rather than strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class TerritorialFeaturesBody(
    val territorialFeatureIds: List<Int>
)
