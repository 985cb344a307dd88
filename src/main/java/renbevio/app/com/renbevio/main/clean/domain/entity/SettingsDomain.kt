package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A local setting received from the server.
 */
data class SettingsDomain(
    val name: String,
    val value: String,
    val descript: String?
)
