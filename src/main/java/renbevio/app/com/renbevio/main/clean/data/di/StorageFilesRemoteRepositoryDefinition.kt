/*
 * Acts as a Koin definition for the storage-files repository: the implementation wraps the
 * storage-files remote source and is returned as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.StorageFilesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFilesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageFilesRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, StorageFilesRemoteRepository> {
    /**
     * The remote source is fetched from the scope on each call, so its definition must be
     * registered beforehand.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageFilesRemoteRepository =
        StorageFilesRemoteRepositoryImpl(
            scope.get<StorageFilesRemoteSource>()
        )
}
