/*
 * Record keyed by a required logId, with every other field nullable, so it can be built when
 * device or user details are unknown.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

/**
 * installedApps is the only var, so it can be set after construction.
 */
data class SyncLoggerPostBody(
    val logId: String,
    val beginDate: String?,
    val connectionType: String?,
    val deviceModel: String?,
    val imei: String?,
    val login: String?,
    val mobileClientVersion: String?,
    val schemaName: String?,
    val status: String?,
    val syncGuid: String?,
    val userGuid: String?,
    val userName: String?,
    val clientIMEI: String?,
    val mobileOSVersion: String?,
    var installedApps: List<String>?,
    val traceId: String?
)
