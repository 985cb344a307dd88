/*
 * Wraps the SyncLoggerDataSource from SyncLoggerDataSourceDefinition in SyncLoggerRepositoryImpl
 * and exposes it only as the SyncLoggerRepository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SyncLoggerRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Consumers must request SyncLoggerRepository, since that is the only type this definition
 * declares.
 */
internal object SyncLoggerRepositoryDefinition : Function2<Scope, ParametersHolder, SyncLoggerRepository> {
    /**
     * Resolving the data source here runs its definition, which fetches the DAO from the same
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncLoggerRepository =
        SyncLoggerRepositoryImpl(
            scope.get<SyncLoggerDataSource>(),
        )
}
