/*
 * Gives the domain layer access to locally stored sync log rows by forwarding each call to the
 * data source unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository

class SyncLoggerRepositoryImpl(private val dataSource: SyncLoggerDataSource) : SyncLoggerRepository {
    override fun getAllNotSendLogs(): List<SyncLoggerEntity> {
        return dataSource.getAllNotSendLogs()
    }

    override suspend fun setLogsSend() {
        dataSource.setLogsSend()
    }

    /**
     * Maps to deleteLogAll on the data source, whose name differs from this method's.
     */
    override fun deleteAllLogs() {
        dataSource.deleteLogAll()
    }
}
