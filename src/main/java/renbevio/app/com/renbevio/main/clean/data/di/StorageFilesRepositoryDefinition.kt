/*
 * Provides the StorageFilesRepository interface by wrapping a StorageFilesDataSource, resolved
 * from the Koin scope, in StorageFilesRepositoryImpl.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFilesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFilesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageFilesRepositoryDefinition :
    (Scope, ParametersHolder) -> StorageFilesRepository {
    /**
     * The lookup runs inside invoke, so a missing StorageFilesDataSource definition surfaces only
     * when this repository is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageFilesRepository =
        StorageFilesRepositoryImpl(scope.get(StorageFilesDataSource::class))
}
