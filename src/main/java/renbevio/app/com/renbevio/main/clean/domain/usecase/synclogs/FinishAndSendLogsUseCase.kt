/*
 * Sends unsent sync log records to the server with device details attached, then marks them as
 * sent and deletes them locally. sendAllLogs reads the device IMEI, OS version and installed
 * package list once. It maps each unsent local record into a post body that shares those values,
 * and returns the remote repository's response unchanged. finishSendSyncLogs is a separate step
 * for the caller to run after sending: it marks the logs as sent, deletes all of them and returns
 * true.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import android.content.pm.ResolveInfo
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper
import renbevio.app.com.renbevio.main.services.LocalSettings

class FinishAndSendLogsUseCase(
    private val repoRemoteSyncLogger: SyncLoggerRemoteRepository,
    private val repoLocalSyncLogger: SyncLoggerRepository,
    private val finishSyncLogUseCase: FinishSyncLogUseCase
) {

    /** Отправляем все неотправленные логи вместе с данными об устройстве.*/
    suspend fun sendAllLogs(token: String?): NetworkResponse<Void, String> {
        // Device values are read once per call and shared by every mapped record, so each post
        // body pairs the values stored with that log with the device's current data.
        val imeiDevice = DeviceInfoHelper.getImeiDevice()
        val versionOS = DeviceInfoHelper.getVersionOS()
        val installApps = getInstallApps()

        val items = repoLocalSyncLogger.getAllNotSendLogs().map {
            // A null OS version throws here, while mapping, before any request is made; with no
            // unsent logs the list is empty and the request is still sent.
            mapToSendItem(it, imeiDevice, versionOS!!, installApps)
        }
        return repoRemoteSyncLogger.sendSyncLogsRequest(token, items)
    }

    /** Преобразуем запись лога к виду для отправки.*/
    private fun mapToSendItem(
        syncLoggerEntity: SyncLoggerEntity,
        imeiDevice: String?,
        versionOS: String,
        installedApps: ArrayList<String>
    ): SyncLoggerPostBody {
        return SyncLoggerPostBody(
            syncLoggerEntity.logId,
            syncLoggerEntity.beginDate,
            syncLoggerEntity.connectionType,
            syncLoggerEntity.deviceModel,
            syncLoggerEntity.imei,
            syncLoggerEntity.login,
            syncLoggerEntity.mobileClientVersion,
            syncLoggerEntity.schemaName,
            syncLoggerEntity.status,
            syncLoggerEntity.syncGuid,
            syncLoggerEntity.userGuid,
            syncLoggerEntity.userName,
            imeiDevice,
            versionOS,
            installedApps,
            syncLoggerEntity.traceId
        )
    }

    /** После отправки помечаем все записи, как отправленные.*/
    suspend fun finishSendSyncLogs(): Boolean {
        // Records are flagged as sent first, and only then are all local logs deleted.
        repoLocalSyncLogger.setLogsSend()
        clearData()
        return true
    }

    /** Список приложений, для фармацевтических сотрудников.*/
    private fun getInstallApps(): ArrayList<String> {
        val listApps = ArrayList<String>()
        // The list stays empty for users who are not pharma store employees. If reading installed
        // apps throws, the error is printed and the packages added so far are kept.
        if (LocalSettings.isUserStoreEmployeePharma()) {
            try {
                val resolveInfolist: List<ResolveInfo>? = DeviceInfoHelper.getInstalledAps()
                resolveInfolist?.forEach {
                    listApps.add(it.activityInfo.packageName)
                }
            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }
        return listApps
    }

    /** Очистка логов SyncLogger.*/
    private suspend fun clearData() {
        repoLocalSyncLogger.deleteAllLogs()
    }

}
