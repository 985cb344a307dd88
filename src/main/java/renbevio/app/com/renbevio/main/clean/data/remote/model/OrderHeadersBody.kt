/*
 * Immutable value pairing a userGuid with twinIds and a syncBySalePoints flag.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class OrderHeadersBody(
    val userGuid: String,
    val twinIds: List<String>,
    val syncBySalePoints: Boolean,
)
