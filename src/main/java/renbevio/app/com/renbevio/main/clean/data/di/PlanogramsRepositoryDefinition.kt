/*
 * Provides PlanogramsRepository by constructing PlanogramsRepositoryImpl with one dependency
 * obtained through scope.get(), letting Koin choose the type from the constructor's parameter.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.PlanogramsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlanogramsRepositoryDefinition : Function2<Scope, ParametersHolder, PlanogramsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlanogramsRepository =
        PlanogramsRepositoryImpl(scope.get())
}
