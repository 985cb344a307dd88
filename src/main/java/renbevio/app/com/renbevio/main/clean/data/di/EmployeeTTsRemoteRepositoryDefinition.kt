/*
 * Supplies the EmployeeTTsRemoteRepository by resolving an EmployeeTTsRemoteSource from the Koin
 * scope and passing it to the implementation, giving a chain of repository, then source, then
 * SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeeTTsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.EmployeeTTsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRemoteRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployeeTTsRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, EmployeeTTsRemoteRepository> {
    /**
     * Callers see only the domain interface, and a fresh instance is built on every invocation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EmployeeTTsRemoteRepository {
        return EmployeeTTsRemoteRepositoryImpl(scope.get<EmployeeTTsRemoteSource>())
    }
}
