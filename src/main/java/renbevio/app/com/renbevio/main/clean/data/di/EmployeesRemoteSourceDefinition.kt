/*
 * Builds an EmployeesRemoteSource over the SyncReceiveDataApi obtained from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployeesRemoteSourceDefinition : Function2<Scope, ParametersHolder, EmployeesRemoteSource> {
    /**
     * A missing SyncReceiveDataApi definition makes this get call throw rather than return null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EmployeesRemoteSource {
        return EmployeesRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
