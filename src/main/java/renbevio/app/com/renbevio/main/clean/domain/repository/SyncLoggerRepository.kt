/*
 * Reads the logs not yet sent, marks logs as sent in a suspend call, or deletes every log.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity

/**
 * The synchronization log kept on the device until it is sent.
 */
interface SyncLoggerRepository {
    fun getAllNotSendLogs(): List<SyncLoggerEntity>

    suspend fun setLogsSend()

    fun deleteAllLogs()
}
