/*
 * Binds SalesDocumRowRemoteRepository to a privately held SyncReceiveDataApi and declares no
 * members of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumRowRemoteRepository

class SalesDocumRowRemoteRepositoryImpl(
    private val api: SyncReceiveDataApi
) : SalesDocumRowRemoteRepository
