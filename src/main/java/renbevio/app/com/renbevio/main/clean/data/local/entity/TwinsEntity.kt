/*
 * Holds an ID with two nullable external IDs; isDefaultClient is false when not passed to the
 * constructor.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class TwinsEntity(
    val id: String,
    val clientExtID: String?,
    val ttExtId: String?,
    val isDefaultClient: Boolean = false
)
