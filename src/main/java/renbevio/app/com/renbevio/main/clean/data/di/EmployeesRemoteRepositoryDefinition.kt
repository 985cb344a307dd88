/*
 * Resolves an EmployeesRemoteSource from the Koin scope and returns it wrapped in
 * EmployeesRemoteRepositoryImpl, exposing only the domain repository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.EmployeesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRemoteRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployeesRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, EmployeesRemoteRepository> {
    /**
     * Implements Function2, the same shape as a Koin definition, so the object can stand in for a
     * lambda; parameters passed at lookup are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EmployeesRemoteRepository {
        return EmployeesRemoteRepositoryImpl(scope.get<EmployeesRemoteSource>())
    }
}
