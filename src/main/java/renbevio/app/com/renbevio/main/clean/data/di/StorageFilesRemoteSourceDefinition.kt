/*
 * Builds the storage-files remote source for Koin, feeding it the SyncReceiveDataApi obtained from
 * the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.StorageFilesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageFilesRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, StorageFilesRemoteSource> {
    /**
     * Throws through Koin's get if the API has no registered definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StorageFilesRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
