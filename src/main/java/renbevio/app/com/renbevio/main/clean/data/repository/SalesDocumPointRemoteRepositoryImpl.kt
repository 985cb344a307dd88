/*
 * Binds SalesDocumPointRemoteRepository to a privately held SyncReceiveDataApi and declares no
 * members of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumPointRemoteRepository

class SalesDocumPointRemoteRepositoryImpl(
    private val api: SyncReceiveDataApi
) : SalesDocumPointRemoteRepository
