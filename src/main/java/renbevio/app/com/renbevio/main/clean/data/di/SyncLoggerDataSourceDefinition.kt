/*
 * Creates a SyncLoggerDataSource around the SyncLoggerDao resolved from the invoking Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition shape of a Scope plus parameters yielding an instance.
 */
internal object SyncLoggerDataSourceDefinition : Function2<Scope, ParametersHolder, SyncLoggerDataSource> {
    /**
     * The scope lookup throws if SyncLoggerDao has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncLoggerDataSource =
        SyncLoggerDataSource(
            scope.get<SyncLoggerDao>(),
        )
}
