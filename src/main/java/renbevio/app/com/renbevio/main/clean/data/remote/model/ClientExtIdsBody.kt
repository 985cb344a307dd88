/*
 * Pairs a list of client ext id strings with one user guid.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class ClientExtIdsBody(
    val clientExtIds: List<String>,
    val userGuid: String
)
