package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository

/**
 * Closes the synchronization log kept on the device.
 */
class FinishSyncLogUseCase(
    private val syncLoggerRepository: SyncLoggerRepository
)
