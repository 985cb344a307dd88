/*
 * Holds the receive-data API for the type remnants contract; the class body adds no members of its
 * own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.domain.repository.TypeRemnantsRemoteRepository

class TypeRemnantsRemoteRepositoryImpl(
    private val api: SyncReceiveDataApi
) : TypeRemnantsRemoteRepository
