/*
 * Plain value that pairs an id with optional clientExtID and ttExtId values and a default-client
 * flag.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TwinsDomain(
    val id: String,
    val clientExtID: String?,
    val ttExtId: String?,
    val isDefaultClient: Boolean)
