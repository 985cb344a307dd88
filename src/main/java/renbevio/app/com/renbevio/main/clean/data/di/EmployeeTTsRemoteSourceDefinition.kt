/*
 * Produces an EmployeeTTsRemoteSource backed by the SyncReceiveDataApi that the Koin scope
 * resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeeTTsRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployeeTTsRemoteSourceDefinition : Function2<Scope, ParametersHolder, EmployeeTTsRemoteSource> {
    /**
     * Resolution fails with a Koin exception when the scope cannot provide SyncReceiveDataApi.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EmployeeTTsRemoteSource {
        return EmployeeTTsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
