/*
 * Gives Koin the SyncLoggerRemoteRepository interface, backed by a SyncLoggerRemoteRepositoryImpl
 * over the SyncLoggerRemoteSource resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SyncLoggerRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncLoggerRemoteRepositoryDefinition : (Scope, ParametersHolder) -> SyncLoggerRemoteRepository {
    /**
     * Resolving this repository also resolves SyncLoggerRemoteSource, so any failure there
     * surfaces here. The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncLoggerRemoteRepository =
        SyncLoggerRemoteRepositoryImpl(remoteSource = scope.get<SyncLoggerRemoteSource>())
}
